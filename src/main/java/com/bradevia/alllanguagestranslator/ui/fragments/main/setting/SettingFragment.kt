/*
 * Drives a settings screen: it restores two switches from stored preferences, saves their changes
 * back, and routes taps to other activities, a disclaimer, a share chooser, a rating dialog, a
 * speech-speed dialog and a source-language dialog for downloading offline models. onViewCreated
 * runs its setup steps in a set order, so each switch gets its stored state before its listener is
 * attached, and notificationManager exists before the notification switch can use it. Download
 * progress comes from the activity-scoped MainViewModel and is pushed into whichever
 * source-language dialog was opened last. Turning notifications on checks the Android 13 runtime
 * permission through Dexter, then posts one ongoing notification with id 101, which turning them
 * off cancels.
 */
package com.bradevia.alllanguagestranslator.ui.fragments.main.setting

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.bradevia.alllanguagestranslator.R
import com.bradevia.alllanguagestranslator.databinding.FragmentSettingBinding
import com.bradevia.alllanguagestranslator.helpers.HelpAndFeedback
import com.bradevia.alllanguagestranslator.model.language.Language
import com.bradevia.alllanguagestranslator.ui.activities.collect.CollectActivity
import com.bradevia.alllanguagestranslator.ui.activities.languages.LanguageActivity
import com.bradevia.alllanguagestranslator.ui.activities.main.MainActivity
import com.bradevia.alllanguagestranslator.ui.activities.main.MainViewModel
import com.bradevia.alllanguagestranslator.ui.activities.notification.NotificationActivity
import com.bradevia.alllanguagestranslator.ui.activities.phrasebook.main.PhraseBookActivity
import com.bradevia.alllanguagestranslator.ui.activities.privacy.DataAndPrivacy
import com.bradevia.alllanguagestranslator.ui.activities.tutorial.Tutorial
import com.bradevia.alllanguagestranslator.ui.activities.voice_translate.VoiceInputActivity
import com.bradevia.alllanguagestranslator.ui.dialogs.dialog_speed.DialogSpeed
import com.bradevia.alllanguagestranslator.ui.dialogs.from_lang_dialog.FromLangDialog
import com.bradevia.alllanguagestranslator.ui.dialogs.rating.DialogRating
import com.bradevia.alllanguagestranslator.utils.pref.LanguagePref
import com.bradevia.alllanguagestranslator.utils.pref.UtilPref
import com.bradevia.alllanguagestranslator.utils.toast.ToastUtil

/**
 * Keeps only the binding, dialog references and the notification manager; lasting settings live in
 * UtilPref and LanguagePref, which are built anew on each read or write.
 */
class SettingFragment : Fragment() {

    /**
     * Source language read from LanguagePref once per view creation and handed to the language
     * dialog as its current choice; nothing in this class changes it afterwards.
     */
    private var languageFrom: Language? = null
    /**
     * Set in init and used by cancelNotification and createNotificationChannel, which run only
     * from switch changes whose listener is attached after init.
     */
    private lateinit var notificationManager: NotificationManager
    /**
     * Assigned before show so the dialog's own callbacks can dismiss it through this field; each
     * tap builds a new dialog.
     */
    private lateinit var ratingDialog: DialogRating
    /**
     * Null until the offline-language row is first tapped; afterwards it points to the latest
     * dialog so download updates reach it.
     */
    private var fromDialog: FromLangDialog?=null
    private lateinit var binding: FragmentSettingBinding


    /**
     * Scoped to the hosting activity, so download states and started downloads outlive this
     * fragment's view and can be shared with other fragments of that activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: init and setUpUI set the switches from stored values before the later
        // calls attach their listeners, so restoring them neither writes prefs nor starts the
        // permission flow.
        initLanguage()
        init()
        setUpUI()
        offlineModelObserver()
        clipboardSwitchListener()
        setupNotificationSwitchListener()
        clickListener()

    }

    private fun initLanguage() {
        languageFrom = LanguagePref(requireContext()).getLangFrom()
    }

    private fun clickListener() {
        binding.offlineLangLayout.setOnClickListener {
            showFromLanguageDialog()

        }
        // The safe call is needed because this view is nullable in the generated binding, which
        // means it is absent from at least one layout variant.
        binding.disclaimer?.setOnClickListener{
            showDisclaimerDialog()
        }
        binding.phrase.setOnClickListener{
            startActivity(Intent(requireContext(), PhraseBookActivity::class.java))
        }
        binding.btnCollect.setOnClickListener{
            startActivity(Intent(requireContext(), CollectActivity::class.java))
        }
        binding.helpLayout.setOnClickListener{
            startActivity(Intent(requireContext(), HelpAndFeedback::class.java))
        }
        binding.lnguageLayout.setOnClickListener{
           startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }
        binding.dataLayout.setOnClickListener{
            startActivity(Intent(requireContext(), DataAndPrivacy::class.java))

        }
        binding.tutorialLayout.setOnClickListener{
            startActivity(Intent(requireContext(), Tutorial::class.java))

        }
        binding.btnShare.setOnClickListener{
            shareApp()

        }
        binding.btnScore.setOnClickListener{
            showRatingDialog()
        }
        binding.speechControlLayout.setOnClickListener{
            showSpeechDialog()
        }


    }

    private fun showDisclaimerDialog() {
        // Cancelable, and the OK button has no action, so every way out simply dismisses the
        // dialog.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Disclaimer")
            .setMessage("THIS SERVICE MAY CONTAIN TRANSLATIONS POWERED BY GOOGLE. GOOGLE DISCLAIMS ALL WARRANTIES RELATED TO THE TRANSLATIONS, EXPRESS OR IMPLIED, INCLUDING ANY WARRANTIES OF ACCURACY, RELIABILITY, AND ANY IMPLIED WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT.")
            .setCancelable(true)
            .setPositiveButton("Ok") { _, _ ->
            }
            .create()
        dialog.show()
    }

    private fun offlineModelObserver(){
        // Each emission is the full map of language to download state; every entry is replayed
        // into the dialog, and the safe call skips this while no dialog has been opened.
        mainViewModel.languageDownloadStates.observe(viewLifecycleOwner) { downloads ->
            Log.d("DOWNLOADTEST", "downloads $downloads")
            downloads.forEach { (language, state) ->
                fromDialog?.updateDownloadState(language, state)
            }
        }
    }

    private fun showFromLanguageDialog() {
        // The current download states are passed as a starting snapshot because the observer only
        // reaches the dialog on later emissions. The selection callback is empty, so picking a
        // language changes nothing here. The download callback sends the first two characters of
        // the code, for example "en-US" becomes "en".
        fromDialog = FromLangDialog(
            requireContext(),
            languageFrom,
            { },
            mainViewModel.languageDownloadStates.value ?: emptyMap(),
            { language ->
                mainViewModel.downloadModel(language.code.toString().take(2))

            },
            showDownloadBtn = true
        )
        fromDialog?.show()
    }




    private fun showSpeechDialog() {
        // The first callback maps the chosen label to a TTS rate: NORMAL gives 0.7, FAST 1.0 and
        // SLOW 0.5; any other label leaves the stored rate as it was, but isAdded is saved in
        // every case. The second callback saves isAdded alone.
        val dialogSpeed = DialogSpeed(
            requireContext(),
            { type,isAdded ->
                when (type){
                    "NORMAL"->{
                        UtilPref(requireContext()).setTTSSpeed(0.7f)
                    }
                    "FAST"->{
                        UtilPref(requireContext()).setTTSSpeed(1.0f)
                    }
                    "SLOW"->{
                        UtilPref(requireContext()).setTTSSpeed(0.5f)
                    }
                }
                UtilPref(requireContext()).setTTSAdded(isAdded)
            },
            { isAdded ->
                UtilPref(requireContext()).setTTSAdded(isAdded)
            }
        )
        dialogSpeed.show()
    }

    private fun showRatingDialog() {
        // A star choice first opens the store page, then saves the count and closes the dialog;
        // cancelling only closes it.
        ratingDialog = DialogRating(
            requireContext(),
            { starCount ->
                Log.e("rate", starCount.toString())
                rateUs()
                UtilPref(requireContext()).setRatingStars(starCount)
                ratingDialog.dismiss()
            },
            {
                // Cancel action
                ratingDialog.dismiss()
            }
        )
        ratingDialog.show()
    }

    private fun rateUs() {
        try {
            // The link is built from the running package name, so it follows the application id of
            // whichever build is installed.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${requireContext().packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // No app store on the device opens the link; the star count is saved all the same.
        }
    }

    private fun shareApp() {
        try {
            val sendIntent = Intent(Intent.ACTION_SEND)
            sendIntent.type = "text/plain"
            sendIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                requireContext().resources.getString(R.string.app_name)
            )
        
            // trimIndent drops the blank first line, and the lines carry no indent, so the text
            // becomes the share_text string, an empty line, then the store link.
            val shareMessage = """
${getString(R.string.share_text)}

https://play.google.com/store/apps/details?id=com.bradevia.alllanguagestranslator""".trimIndent()

            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            // A chooser is shown each time rather than a default app; any exception while building
            // or starting it ends in the share_error toast.
            startActivity(Intent.createChooser(sendIntent, "Choose one to send"))
        } catch (e: Exception) {
            Toast.makeText(requireContext(), getString(R.string.share_error), Toast.LENGTH_SHORT).show()
        }
    }

    private fun init() {
        notificationManager =
            requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Set before setupNotificationSwitchListener attaches its listener, so this assignment
        // does not fire it.
        binding.switchNotification.isChecked =UtilPref(requireContext()).getNotification()
    }

    private fun setupNotificationSwitchListener() {
        // Fires for user taps and also for the code's own isChecked assignments below, so those
        // assignments re-enter this listener.
        binding.switchNotification.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                handleNotificationWithPermission()
            } else {
                cancelNotification()
            }
        }
    }

    private fun cancelNotification() {
        // 101 is the id createNotificationChannel posts with; cancelling an id that is not showing
        // does nothing.
        notificationManager.cancel(101)
        UtilPref(requireContext()).setNotification(false)
    }

    private fun handleNotificationWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isNotificationPermissionGranted()) {
                enableNotifications()
            } else {
                // Turning the switch back off fires the listener with false, which cancels
                // notification 101 and saves false, so the pref stays off until permission
                // arrives.
                binding.switchNotification.isChecked = false
                requestNotificationPermission()
            }
        } else {
            // For API levels below 33, notification permission is not required
            UtilPref(requireContext()).setNotification(true)
            createNotification()
        }
    }

    private fun isNotificationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun enableNotifications() {
        Log.d("PERMISSION_TEST", "Notification permission already granted")
        // If the switch was off, this fires the listener, which finds permission granted and calls
        // enableNotifications again; the pref write and post can then run twice, the second post
        // replacing the first because both use id 101.
        binding.switchNotification.isChecked = true
        UtilPref(requireContext()).setNotification(true)
        createNotification()
    }



    /**
     * Dexter asks the system only if the permission is missing; its listener methods run later,
     * once the system prompt is answered.
     */
    private fun requestNotificationPermission() {
        Dexter.withContext(requireContext())
            .withPermission(Manifest.permission.POST_NOTIFICATIONS)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse?) {
                    enableNotifications()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    // Permanently denied means the system prompt will no longer appear, so only
                    // the settings screen can grant the permission.
                    if (response.isPermanentlyDenied) {
                        Log.d("PERMISSION_TEST", "Notification permission permanently denied")
                        showPermissionSettingsDialog()
                    } else {
                        Log.d("PERMISSION_TEST", "Notification permission denied")
                        ToastUtil.errorToast(
                            requireContext(),
                            getString(R.string.notification_permission_required)
                        )
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    Log.d("PERMISSION_TEST", "Permission rationale shown")
                    // No rationale is shown; the request goes straight on to the system prompt.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

    private fun showPermissionSettingsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Permission Required")
            .setMessage("Notification permission is required to use this feature. Please enable it in the app settings.")
            .setPositiveButton("Go to Settings") { dialog, _ ->
                dialog.dismiss()
                openAppSettings()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun openAppSettings() {
        // The package URI opens this app's details page in system settings, where notifications
        // can be enabled.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
    }


    private fun createNotification() {
        val notificationIntent = Intent(requireContext(), MainActivity::class.java).apply {
            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, closing any screens
            // already in that task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Android 12 and later need each PendingIntent to state its mutability; below Q the update
        // flag is used instead.
        val pendingIntentFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val contentIntent = PendingIntent.getActivity(
            requireContext(), 0, notificationIntent, pendingIntentFlag
        )

        // Search Intent
        val searchIntent = Intent(requireContext(), NotificationActivity::class.java).apply {
            putExtra("ACTION", "SEARCH")
        }
        // Request codes 0 to 3 keep the four PendingIntents apart; the search and OCR intents
        // differ only in extras, which intent matching ignores, so a shared code would make them
        // one PendingIntent.
        val searchPendingIntent = PendingIntent.getActivity(requireContext(), 1, searchIntent, pendingIntentFlag)

        // OCR Intent
        val ocrIntent = Intent(requireContext(), NotificationActivity::class.java).apply {
            putExtra("ACTION", "OCR")
        }
        val ocrPendingIntent = PendingIntent.getActivity(requireContext(), 2, ocrIntent, pendingIntentFlag)

        // Voice Input Intent
        val voiceIntent = Intent(requireContext(), VoiceInputActivity::class.java).apply {}
        val voicePendingIntent = PendingIntent.getActivity(requireContext(), 3, voiceIntent, pendingIntentFlag)

        // Build Notification
        val builder = NotificationCompat.Builder(requireContext(), "CHANNEL_ID")
            .setSmallIcon(R.drawable.bell)
            .setContentTitle("A1 Translator")
            .setContentText("Click to open app for quick translate")
            .setContentIntent(contentIntent)
            .setOngoing(true)
            .addAction(R.drawable.search, "Search", searchPendingIntent)
            .addAction(R.drawable.ic_camera_btn, "OCR", ocrPendingIntent)
            .addAction(R.drawable.ic_input_voice_btn, "Voice", voicePendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        // Create Notification Channel if needed
        createNotificationChannel(builder)
    }

    /**
     * Callers have already saved the pref as on before this runs, so if POST_NOTIFICATIONS is not
     * granted it returns without posting and without telling the user.
     */
    private fun createNotificationChannel(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val descriptionText = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("CHANNEL_ID", name, importance).apply {
                description = descriptionText
            }
            // Creating a channel whose id already exists does not add a second one, so repeated
            // enables keep a single channel.
            notificationManager.createNotificationChannel(channel)
        }

        val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Posting again with id 101 replaces the earlier notification instead of adding another.
        notificationManagerCompat.notify(101, builder.build())
    }


    private fun clipboardSwitchListener() {
        // Writes the new state straight to prefs on every change; setUpUI sets the stored value
        // before this listener is attached.
        binding.clipSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                UtilPref(requireContext()).setClipboardTranslation(true)
            } else {
                UtilPref(requireContext()).setClipboardTranslation(false)
            }

        }
    }

    private fun setUpUI() {
        Log.e("switch", UtilPref(requireContext()).getClipboardTranslation().toString())
        binding.clipSwitch.isChecked = UtilPref(requireContext()).getClipboardTranslation()
    }

    private fun appLovinBanner() {

    }


}
