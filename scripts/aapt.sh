#!/usr/bin/env bash
# Unpacks the AARs that the build copied: the classes of the support library's into target/classes,
# of Robolectric's into target/test-classes. Then runs aapt on the app's resources and the support
# library's: R for the app and each library package, and target/resources.ap_.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
unpack() {  # AAR, folder for its classes
    dir=${1%.aar}
    rm -rf "$dir"
    unzip -q "$1" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d "$2"
}
for aar in target/test-aar/*.aar; do
    unpack "$aar" target/test-classes
done
res=(-S src/main/res)
pkgs=()
for aar in target/aar/*.aar; do
    unpack "$aar" target/classes
    [ -d "${aar%.aar}/res" ] && res+=(-S "${aar%.aar}/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar%.aar}/AndroidManifest.xml" | head -n 1)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J target/generated-sources/r -F target/resources.ap_
