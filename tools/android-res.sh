#!/usr/bin/env bash
# (from ../shared/recipe) Explodes the AARs that maven-dependency-plugin copied, puts their classes on the
# class paths (target/classes, target/test-classes) and runs Debian's aapt to make
# R.java (app + every library package that has resources) and the resources apk
# that Robolectric loads (android_resource_apk in test_config.properties).
#   usage: android-res.sh <basedir> <build-dir>
set -euo pipefail
BASE=$1 TARGET=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip dest
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}

RES_ARGS=() EXTRA=()
for kind in main test; do
  classes=$TARGET/classes; [ $kind = test ] && classes=$TARGET/test-classes
  mkdir -p "$classes"
  for aar in "$TARGET"/aar/$kind/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir"; extract "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$classes"; fi
    done
    [ $kind = main ] || continue
    if [ -d "$dir/res" ]; then
      # Two things aapt 1 with the API 29 framework-res.apk cannot link, patched in the copy:
      #  - <id name=".."/>, the short form newer AARs use (lifecycle 2.6, savedstate 1.2, activity 1.5)
      #    -> <item type="id" name=".."/>
      #  - android:lStar (API 31, androidx.core >= 1.7) -> a local attr "android_lStar", so that
      #    R.styleable.ColorStateListItem_android_lStar, which androidx.core reads, still exists
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' {} +
      RES_ARGS+=(-S "$dir/res")
    fi
    # every library with entries in R.txt gets its own R class (same ids as the app's R)
    if [ -s "$dir/R.txt" ]; then
      EXTRA+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
rm -f "$TARGET"/classes/META-INF/MANIFEST.MF "$TARGET"/test-classes/META-INF/MANIFEST.MF

GEN=$TARGET/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
# the app's code imports R under these packages too
EXTRA+=(com.zalrelio.shared com.zalrelio.moreapps)
EXTRA_PKGS=$(IFS=:; echo "${EXTRA[*]}")
# -S: the app's res first (it wins), then each library's; --auto-add-overlay lets the later
# folders add resources; -m: R.java under package folders; -A: assets go into the apk too
CMD=(aapt package -f -m --auto-add-overlay
  -M "$BASE/src/main/AndroidManifest.xml"
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}"
  -I "$FRAMEWORK"
  --extra-packages "$EXTRA_PKGS"
  -J "$GEN" -F "$TARGET/resources.ap_")
printf '%q ' "${CMD[@]}" > "$TARGET/aapt-command.txt"
"${CMD[@]}"
echo "android-res: ${#EXTRA[@]} library R classes, $(( ${#RES_ARGS[@]} / 2 )) res folders -> $TARGET/resources.ap_"
