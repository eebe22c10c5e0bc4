#!/usr/bin/env bash
# The AAR step of the build (run by exec-maven-plugin in generate-sources):
# unpacks the classes of every AAR that copy-dependencies put under target/aar into
# target/classes (test-only AARs into target/test-classes), then runs aapt over the app's
# resources and those of the AARs, which makes R for the app and for the libraries, and the
# resource apk that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
base=$1
target=$2
aar=$target/aar
ressets=()
packages=()
unpack() {  # unpack <dir of AARs> <classes dir>
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    d=$aar/x/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
      mkdir -p "$d"
      unzip -qo "$f" -d "$d"
    fi
    mkdir -p "$2"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -qo "$j" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]
    done
    if [ "$2" = "$target/classes" ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then ressets+=(-S "$d/res"); fi
      if [ -s "$d/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
}
unpack "$aar/main" "$target/classes"
unpack "$aar/test" "$target/test-classes"

gen=$target/generated-sources/r
mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${ressets[@]}" \
  --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.apk"

conf=$target/test-classes/com/android/tools
mkdir -p "$conf"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$base/src/main/AndroidManifest.xml" "$target/resources.apk" > "$conf/test_config.properties"
