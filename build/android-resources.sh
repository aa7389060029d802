#!/usr/bin/env bash
# Build step called by pom.xml (generate-sources): unpacks the AARs that Maven copied to target/aars
# (classes into target/classes, support-library references moved to AndroidX), makes R for the app and each library, BuildConfig and the resource apk with
# Debian's aapt, and writes the test_config.properties through which Robolectric finds them.
set -euo pipefail
target=$1 framework=$2 jarjar=$3
root=$(pwd)
unpacked=$target/aar gen=$target/generated-sources/r config=$target/test-classes/com/android/tools
mkdir -p "$unpacked" "$target/classes" "$gen" "$config" src/main/assets
res=(-S src/main/res) packages=()
for aar in "$target"/aars/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    # Libraries built on the old support library load beside AndroidX once their references are moved.
    if [[ $dir =~ butterknife|material-calendarview|materialedittext|transitionseverywhere ]]; then
      java -cp "$jarjar" org.pantsbuild.jarjar.Main process build/support-to-androidx.rules "$dir/classes.jar" "$dir/jetified.jar"
      mv "$dir/jetified.jar" "$dir/classes.jar"
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
    done
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$framework" -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
# BuildConfig as Android's build writes it for a debug build, with the manifest's version.
manifest_attr() { sed -n "s/.*android:$1=\"\([^\"]*\)\".*/\1/p" src/main/AndroidManifest.xml | head -1; }
mkdir -p "$gen/pl/cysator/answer"
cat > "$gen/pl/cysator/answer/BuildConfig.java" <<JAVA
package pl.cysator.answer;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final int VERSION_CODE = $(manifest_attr versionCode);
}
JAVA
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=pl.cysator.answer
PROPS
