#!/bin/sh
# Unzips each AAR that Maven copied, puts its classes on the class path, makes R with Debian's aapt
# from src/main/res and the AARs' res, and tells Robolectric where the built resources are.
# Arguments: the project folder, its target folder, the framework-res.apk to build against.
set -e
base=$1
target=$2
frameworkRes=$3
gen=$target/generated-sources/r
classes=$target/classes
mkdir -p "$gen" "$classes" "$target/test-classes/com/android/tools"
resDirs=""
# the framework (com.basic.framework) reads its own resources through its own R, as a library would
packages="com.basic.framework"
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
    fi
    if [ -f "$dir/classes.jar" ]; then
        # 11: the jar holds nothing but META-INF
        unzip -qo "$dir/classes.jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]
    fi
    if [ -d "$dir/res" ]; then
        resDirs="$resDirs -S $dir/res"
        package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        packages="$packages:$package"
    fi
done
assets=""
[ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $resDirs $assets -I "$frameworkRes" --extra-packages "$packages" \
    -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=quarito.jiayin.com.quarito
PROPS
