#!/usr/bin/env bash
# Puts the classes of the AARs that copy-dependencies left in target/aar (target/test-aar for the
# tests) on the class path, and links the app's resources with theirs into R with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
t=$PWD/target
unpack() {
    for aar in "$t/$1"/*/*.aar; do
        dir=$t/unpacked/$(basename "$aar" .aar)
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/$2"; fi
        done
    done
}
unpack aar classes
unpack test-aar test-classes

# Debian's aapt is v1: rewrite what only aapt2 accepts in the unpacked copies.
res=() packages=()
ids=$t/ids/values && mkdir -p "$ids"
for dir in $(ls -d "$t"/unpacked/*/res | sort); do
    find "$dir" -path '*/values*/*.xml' -exec sed -i -e 's#<id name=\("[^"]*"\) */>#<item type="id" name=\1/>#g' \
        -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    res+=(-S "$dir")
done
for manifest in "$t"/unpacked/*/AndroidManifest.xml; do
    packages+=("$(grep -o 'package="[^"]*"' "$manifest" | cut -d'"' -f2)")
done
{
    echo '<resources>'
    cat "$t"/unpacked/*/R.txt 2>/dev/null | awk '$1 == "int" && $2 == "id" { print $3 }' | sort -u |
        sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$ids/ids.xml"
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -S "$t/ids" \
    --extra-packages "$(IFS=:; echo "${packages[*]}" | tr -s ':')" -J "$t/generated-sources/r" -F "$t/resources.ap_"

config=$t/test-classes/com/android/tools && mkdir -p "$config"
cat > "$config/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | cut -d'"' -f2)
END
