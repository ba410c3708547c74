#!/usr/bin/env bash
# Makes R for the SDK and for every androidx aar that has resources, and the resource apk that Robolectric reads.
# Run by build/sdk/pom.xml from build/sdk.
set -e
top=../..
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
res="" pkgs=""
for d in ../androidx/target/aar/*; do
  [ -n "$(ls "$d/res" 2>/dev/null)" ] || continue
  res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -J target/generated-sources/r \
  -M $top/src/main/AndroidManifest.xml -S $top/src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$(cd $top && pwd)/src/main/AndroidManifest.xml" \
  > target/test-classes/com/android/tools/test_config.properties
