#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the support library AARs onto the class paths (the
# test-scope ones onto the test class path only), then has Debian's aapt make R and the resource
# APK that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
t=target
mkdir -p $t/aar/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for scope in main test; do
    out=$t/classes
    [ $scope = main ] || out=$t/test-classes
    for aar in $t/aar/$scope/*.aar; do
        d=$t/aar/x/$(basename "$aar" .aar)
        unzip -qo "$aar" -d "$d"
        [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $out
        [ $scope = main ] || continue
        # The AARs' R classes are not inside them: aapt writes one for each package.
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
        [ -z "$(ls -A "$d/res" 2>/dev/null)" ] || res+=(-S "$d/res")
    done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.apk
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/resources.apk" \
    "$PWD/src/main/AndroidManifest.xml" > $t/test-classes/com/android/tools/test_config.properties
