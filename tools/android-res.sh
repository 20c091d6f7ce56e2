#!/usr/bin/env bash
# Android part of the Maven build (called by maven-antrun-plugin in the initialize phase).
#   tools/android-res.sh BASEDIR BUILDDIR APP_PACKAGE
# Reads BUILDDIR/android/{aars-main,aars-test,android-all}.txt (maven-dependency-plugin build-classpath)
# and:
#  1. unpacks every AAR; puts the classes.jar (+ libs/*.jar) of runtime AARs into BUILDDIR/classes and of
#     test-only AARs (androidx.test:monitor, ...) into BUILDDIR/test-classes, META-INF/*.kotlin_module included;
#  2. links src/main/res + the AARs' res/ with Debian's aapt (v1) against framework-res.apk (API 29) plus a
#     generated stub "android" package that declares the few newer framework resources the AARs name
#     (android:attr/lStar, @android:color/system_*), with their real ids read from android-all's android.R;
#  3. generates the library R classes (androidx.appcompat.R, com.google.android.material.R, ...) from each
#     AAR's R.txt with the final ids of aapt's R.txt, compiles them into BUILDDIR/classes; the app's own
#     aapt R is not used (the committed R.java is compiled with the sources);
#  4. writes BUILDDIR/test-classes/com/android/tools/test_config.properties for Robolectric.
set -euo pipefail

BASEDIR=$1
OUT=$2
PKG=$3
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
W=$OUT/android
MIN_SDK=${ANDROID_MIN_SDK:-24}

die() { echo "android-res.sh: ERROR: $*" >&2; exit 1; }
command -v aapt >/dev/null || die "aapt not found: run 'apt-get install -y aapt android-framework-res'"
[ -f "$FW" ] || die "$FW not found: run 'apt-get install -y android-framework-res'"
command -v unzip >/dev/null || die "unzip not found: run 'apt-get install -y unzip'"

list() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(list "$W/aars-main.txt")
mapfile -t ALL < <(list "$W/aars-test.txt")
ANDROID_ALL=$(list "$W/android-all.txt" | head -n1)
[ -f "$ANDROID_ALL" ] || die "android-all jar not found (see $W/android-all.txt)"

# --- 1. unpack ---------------------------------------------------------------------------------
unpack() { # AAR -> prints its unpacked dir
  local d
  d=$W/aar/$(basename "$1" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$1" -nt "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$1" -d "$d"
    # aapt v1 reads neither the <id name="x"/> shorthand, nor a format on a framework attr in a
    # declare-styleable (aapt2 ignores it), nor a fraction in <dimen>: rewrite to aapt v1 equivalents.
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    fi
    # aapt v1 has no <macro> (material >= 1.9 uses them): inline every @macro/x, drop the definitions.
    if grep -rqs '<macro ' "$d/res"; then
      grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" | sed -e 's/[&|]/\\&/g' \
        | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([^A-Za-z0-9_])|\2\\1|g#' > "$d/macros.sed"
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i '/<macro name=/d' {} +
      for _ in 1 2 3 4; do
        files=$(grep -rl '@macro/' "$d/res" || true)
        [ -z "$files" ] && break
        # shellcheck disable=SC2086
        sed -i -E -f "$d/macros.sed" $files
      done
      if grep -rqs '@macro/' "$d/res"; then die "unresolved @macro/ in $d/res"; fi
    fi
    touch "$d/.unpacked"
  fi
  echo "$d"
}
classes_into() { # unpacked-AAR-dir dest
  local j
  mkdir -p "$2"
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" || die "cannot unzip $j"; fi
  done
}

RES_DIRS=()
PACKAGES=()
declare -A RTXT=()
declare -A IS_MAIN=()
for aar in "${MAIN[@]}"; do
  IS_MAIN[$aar]=1
  d=$(unpack "$aar")
  classes_into "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_DIRS+=("$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    if [ -n "$p" ] && [ "$p" != "$PKG" ]; then PACKAGES+=("$p"); RTXT[$p]="${RTXT[$p]:-} $d/R.txt"; fi
  fi
done
for aar in "${ALL[@]}"; do
  [ -n "${IS_MAIN[$aar]:-}" ] && continue
  classes_into "$(unpack "$aar")" "$OUT/test-classes"
done

APP_RES=$BASEDIR/src/main/res
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml

# --- 2a. stub "android" package for framework resources newer than API 29 -------------------------
# Names the app and the AARs reference in the android package (@android:type/name, ?android:attr/name,
# android:name="..." attributes, name="android:name" in values) that framework-res.apk lacks.
STUB=$W/framework-stub
mkdir -p "$STUB"
[ -f "$STUB/fw29.txt" ] || aapt dump resources "$FW" 2>/dev/null \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$STUB/fw29.txt"
grep -rhoE '@android:[a-z]+/[A-Za-z0-9_.]+|\?android:(attr/)?[A-Za-z0-9_]+|[[:space:]]android:[A-Za-z0-9_]+=|name="android:[A-Za-z0-9_]+"' \
    "$APP_RES" "$MANIFEST" "${RES_DIRS[@]}" \
  | sed -E 's#^@android:##; s#^\?android:(attr/)?#attr/#; s#^[[:space:]]android:([A-Za-z0-9_]+)=#attr/\1#; s#^name="android:([A-Za-z0-9_]+)"#attr/\1#' \
  | sort -u > "$STUB/refs.txt" || true
comm -23 "$STUB/refs.txt" "$STUB/fw29.txt" > "$STUB/missing.txt"
if [ ! -f "$STUB/stub.apk" ] || ! cmp -s "$STUB/missing.txt" "$STUB/stub.missing.txt"; then
  rm -rf "$STUB/res" && mkdir -p "$STUB/res/values"
  classes=$(cut -d/ -f1 "$STUB/missing.txt" | sort -u | sed 's/^/android.R$/' | tr '\n' ' ')
  # shellcheck disable=SC2086
  [ -n "$classes" ] && javap -cp "$ANDROID_ALL" -constants $classes > "$STUB/android-R.txt" 2>/dev/null || true
  {
    echo '<resources>'
    while IFS=/ read -r type name; do
      id=$(awk -v t="$type" -v n="${name//./_}" '
        /^public final class android.R\$/ { split($4, a, "$"); cls = a[2]; sub(/[^a-z].*/, "", cls) }
        cls == t && $0 ~ (" int " n " = ") { v = $NF; sub(/;/, "", v); printf "0x%08x", v; exit }' "$STUB/android-R.txt")
      [ -n "$id" ] || continue  # not a public framework name (e.g. in a comment); aapt reports real misses
      echo "  <public type=\"$type\" name=\"$name\" id=\"$id\"/>"
      case $type in
        attr) case $name in lStar) echo "  <attr name=\"$name\" format=\"float\"/>" ;; *) echo "  <attr name=\"$name\"/>" ;; esac ;;
        color|drawable) echo "  <$type name=\"$name\">#00000000</$type>" ;;
        dimen) echo "  <dimen name=\"$name\">0dp</dimen>" ;;
        integer) echo "  <integer name=\"$name\">0</integer>" ;;
        bool) echo "  <bool name=\"$name\">false</bool>" ;;
        string) echo "  <string name=\"$name\"></string>" ;;
        style) echo "  <style name=\"$name\"/>" ;;
        *) echo "  <item type=\"$type\" name=\"$name\">0</item>" ;;
      esac
    done < "$STUB/missing.txt"
    echo '</resources>'
  } > "$STUB/res/values/values.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$STUB/AndroidManifest.xml"
  aapt package -f -x -M "$STUB/AndroidManifest.xml" -S "$STUB/res" -F "$STUB/stub.apk" 2>&1 | grep -v 'entry count inconsistent' || true
  [ -f "$STUB/stub.apk" ] || die "could not build $STUB/stub.apk"
  cp "$STUB/missing.txt" "$STUB/stub.missing.txt"
fi

# --- 2b. the committed R.java keeps its ids ---------------------------------------------------------
# Each R.java entry whose resource exists in src/main/res is declared public with its id (and every
# R.id name is declared), so that aapt assigns exactly R.java's ids; other resources take free slots.
PUB=$W/public-res
rm -rf "$PUB" && mkdir -p "$PUB/values"
R_JAVA=$BASEDIR/src/main/java/${PKG//.//}/R.java
{ find "$APP_RES" -type f -not -path '*/values*' 2>/dev/null \
    | sed -E 's#.*/([a-z]+)(-[^/]*)?/([^/.]+)(\.9)?\.[^/.]+$#\1 \3 \3#'
  grep -rhoE '<(string|color|dimen|integer|bool|style|string-array|integer-array|array|item)[[:space:]][^>]*>' \
      "$APP_RES"/values*/ --include='*.xml' 2>/dev/null \
    | awk '{ t = $0; sub(/^</, "", t); sub(/[[:space:]].*/, "", t)
             if (t ~ /array$/) t = "array"
             if (t == "item") { if (!match($0, /type="[^"]+"/)) next; t = substr($0, RSTART + 6, RLENGTH - 7) }
             if (!match($0, /name="[^"]+"/)) next; n = substr($0, RSTART + 6, RLENGTH - 7)
             r = n; gsub(/\./, "_", r); print t, r, n }'
} | sort -u > "$W/defined.txt"
awk 'FNR == NR { real[$1 " " $2] = $3; next }
     /public static final class [a-z]+ / { t = $5 }
     /public static final int / { n = $5; v = $7; sub(/;/, "", v)
       if (t == "id") { ids = ids sprintf("  <item type=\"id\" name=\"%s\"/>\n", n) }
       else if (!((t " " n) in real)) next
       else n = real[t " " n]
       printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, v }
     BEGIN { print "<resources>" } END { printf "%s</resources>\n", ids }' "$W/defined.txt" "$R_JAVA" > "$PUB/values/public.xml"

# --- 2c. link -------------------------------------------------------------------------------------
ASSETS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSETS=(-A "$BASEDIR/src/main/assets")
# aapt v1 cannot resolve a forward reference (@id/x before @+id/x in the same layout), which
# AARs contain: declare every @+id of the app and the AARs in values, in one extra overlay.
IDS=$W/ids-res
mkdir -p "$IDS/values"
grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$APP_RES" "${RES_DIRS[@]}" | sed 's#@+id/##' | sort -u > "$W/ids-plus.txt" || true
{ grep -rhoE '<item[^>]*type="id"[^>]*>' "$APP_RES" "$PUB" "${RES_DIRS[@]}" --include='*.xml' \
    | sed -n 's/.*name="\([^"]*\)".*/\1/p'; } | sort -u > "$W/ids-values.txt" || true
{ echo '<resources>'
  comm -23 "$W/ids-plus.txt" "$W/ids-values.txt" | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
RES_ARGS=()
for d in "$PUB" "${RES_DIRS[@]}" "$IDS"; do RES_ARGS+=(-S "$d"); done
# -S order = overlay priority (app first, then the AARs in Maven's order). The stub goes first among
# the -I: aapt v1 sizes a framework resource type by the first package that has it.
rm -rf "$W/aapt-r" && mkdir -p "$W/aapt-r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    --min-sdk-version "$MIN_SDK" --target-sdk-version 34 \
    -M "$MANIFEST" -S "$APP_RES" "${RES_ARGS[@]}" "${ASSETS[@]}" \
    -I "$STUB/stub.apk" -I "$FW" \
    -J "$W/aapt-r" --output-text-symbols "$W" -F "$W/resources.ap_" 2> "$W/aapt.log" \
  || { grep -v '^ResourceType W' "$W/aapt.log" >&2; die "aapt failed"; }
grep -v '^ResourceType W' "$W/aapt.log" | grep -v '^warning: Package not found for resource' >&2 || true

# --- 3. library R classes -------------------------------------------------------------------------
# Like AGP: each library's R holds the symbols of its own R.txt, with the final ids from the app's
# R.txt (aapt's own R.java for the app package is not used: the committed R.java is compiled).
GEN=$W/r-src
rm -rf "$GEN" && mkdir -p "$GEN"
for p in "${!RTXT[@]}"; do
  f=$GEN/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  awk -v pkg="$p" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    ($2 " " $3) in val && !(($2 " " $3) in done) {
      done[$2 " " $3] = 1
      t = $2; if (!(t in body)) order[++n] = t
      v = val[$2 " " $3]; if ($1 == "int[]") gsub(/^\{ */, "{ ", v)
      body[t] = body[t] sprintf("    public static final %s %s = %s;\n", $1, $3, v)
    }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
      print "}"
    }' "$W/R.txt" ${RTXT[$p]} > "$f"  # word-split: the list of R.txt files
done
find "$GEN" -name R.java > "$W/r-sources.txt"
javac -nowarn -encoding UTF-8 --release 8 -d "$OUT/classes" @"$W/r-sources.txt" > "$W/javac.log" 2>&1 \
  || { cat "$W/javac.log" >&2; die "javac failed on the generated R classes"; }

# --- 4. Robolectric's build-system config ------------------------------------------------------------
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$W/resources.ap_
android_custom_package=$PKG
EOF
echo "android-res.sh: ${#MAIN[@]} AARs, ${#RES_DIRS[@]} res dirs, $(wc -l < "$STUB/missing.txt") stub framework resources, R for ${#RTXT[@]} packages"
