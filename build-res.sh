#!/bin/bash
# Unpacks AAR classes by scope, runs aapt over the app's and the AARs' resources, writes
# Robolectric's test_config.properties, and stages the sources that are in the build
# (src/main/java and stubs/, less the paths listed in build-excluded.txt).
set -e
mkdir -p target/classes target/test-classes/com/android/tools target/generated-sources/r
res=(-S src/main/res); pk=()
for scope in main test; do
  out=target/classes; [ $scope = test ] && out=target/test-classes
  for a in target/aar/$scope/*.aar; do
    [ -e "$a" ] || continue
    [ $scope = test ] && [ -e "target/aar/main/${a##*/}" ] && continue
    d=${a%.aar}; rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && [ "$(stat -c %s "$j")" -gt 22 ] && unzip -qo "$j" -d "$out"
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pk+=("$p")
  done
done
pk+=(com.tornenix.tornenix com.talrelin.fastkotlin)
extra=$(IFS=:; echo "${pk[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ ${extra:+--extra-packages $extra}
printf 'android_resource_apk=%s/target/resources.ap_\nandroid_merged_manifest=%s/src/main/AndroidManifest.xml\nandroid_custom_package=com.tornenix.android\n' "$PWD" "$PWD" \
  > target/test-classes/com/android/tools/test_config.properties
rm -rf target/staged-src; mkdir -p target/staged-src
excluded=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' build-excluded.txt | grep -v '^$' || true)
for root in src/main/java stubs; do
  [ -d $root ] || continue
  (cd $root && find . -name '*.java' -o -name '*.kt') | sed 's|^\./||' | while read -r f; do
    grep -qxF "$root/$f" <<<"$excluded" && continue
    mkdir -p "target/staged-src/$(dirname "$f")"; cp "$root/$f" "target/staged-src/$f"
  done
done
