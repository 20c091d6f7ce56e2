// Stand-in for SafeDK's application hook (com.safedk.android.internal.DexBridge): SafeDK watches the
// ad SDKs, which are stand-ins here, so there is nothing to watch; the hook only logs its call.
package com.safedk.android.internal;

import android.content.Context;

import com.safedk.android.utils.Logger;

public final class DexBridge {

    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
        Logger.d("DexBridge: application " + context.getPackageName() + " starting");
    }
}
