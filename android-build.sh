#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs that dependency:copy-dependencies
# left in target/aar on the class paths, and has Debian's aapt make R and target/resources.ap_.
set -e
cd "$(dirname "$0")"
res=()
for scope in compile test; do
    dest=target/classes
    [ "$scope" = test ] && dest=target/test-classes
    mkdir -p "$dest"
    for aar in target/aar/$scope/*.aar; do
        dir=target/aar/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        unzip -qo "$dir/classes.jar" -d "$dest"
        if [ "$scope" = compile ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            res+=(-S "$dir/res")
        fi
    done
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
# Robolectric finds the manifest and the resources through this file.
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
EOF
