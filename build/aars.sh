#!/usr/bin/env bash
# Run by Maven at generate-sources: puts the AARs' classes on the class paths (Maven leaves AARs off)
# and makes R and the resources APK with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r"

# unpack AAR FOLDER CLASSES: the AAR into FOLDER, its classes.jar and libs/*.jar into CLASSES.
unpack() {
    rm -rf "$2" && mkdir -p "$2"
    unzip -q -o "$1" -d "$2"
    for jar in "$2"/classes.jar "$2"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$3" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
}

res_args=()
packages=()
for aar in "$out"/aars/main/*.aar; do
    dir="$out/aars/x/$(basename "$aar" .aar)"
    unpack "$aar" "$dir" "$out/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# Test AARs (robolectric brings androidx.test ones) that the main ones don't already hold.
for aar in "$out"/aars/test/*.aar; do
    if [ -f "$out/aars/main/$(basename "$aar")" ]; then continue; fi
    unpack "$aar" "$out/aars/x/test-$(basename "$aar" .aar)" "$out/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" \
    -J "$out/generated-sources/r" -F "$out/resources.ap_"
