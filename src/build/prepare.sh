#!/usr/bin/env bash
# Puts the AARs' classes on the class paths, makes R and the resource apk with aapt,
# and builds the native library. Run by Maven in generate-sources: prepare.sh <java.home>
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/native
res=() pkgs=()
for scope in main test; do
    out=$T/classes
    [ $scope = test ] && out=$T/test-classes
    for aar in $T/aars-$scope/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        [ $scope = test ] && [ -e "$T/aars-main/$name.aar" ] && continue
        dir=$T/aar/$name
        if [ ! -d "$dir" ]; then
            unzip -qo "$aar" -d "$dir"
            # aapt 10 knows ids only in the <item type="id"> form
            grep -rl '<id name=' "$dir/res" 2>/dev/null | xargs -r sed -i 's/<id name=/<item type="id" name=/g'
        fi
        [ -f "$dir/classes.jar" ] || continue
        unzip -qo "$dir/classes.jar" -d $out
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -qo "$jar" -d $out
        done
        if [ $scope = main ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
            res+=(-S "$dir/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
    -m -J $T/generated-sources/r -F $T/resources.ap_
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
JAVA_HOME=${1:-$JAVA_HOME}
gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    src/main/c/gpuimage-library.c -o $T/native/libgpuimage-library.so
