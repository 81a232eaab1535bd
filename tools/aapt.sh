#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar and makes R with Debian's aapt.
# Main AARs go to target/classes, test AARs to target/test-classes.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/aar/unpacked
res=(-S src/main/res)
pkgs=cn.dorbera.xmod.core
for kind in main test; do
    out=$t/classes
    [ "$kind" = test ] && out=$t/test-classes
    mkdir -p "$out"
    for aar in "$t"/aar/"$kind"/*.aar; do
        [ -e "$aar" ] || continue
        dir=$t/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
        done
        [ "$kind" = main ] || continue
        pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"/AndroidManifest.xml | head -n 1)
        if [ -n "$(find "$dir"/res -type f 2>/dev/null | head -n 1)" ]; then
            res+=(-S "$dir"/res)
        fi
    done
done
mkdir -p $t/generated-sources/aapt $t/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    -J $t/generated-sources/aapt --extra-packages "$pkgs" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.fenbevik.idehelper2
PROPS
