#!/bin/bash
# Android step of the Maven build (exec-maven-plugin, phase generate-sources). Runs after
# maven-dependency-plugin has copied every AAR of the build (all scopes, transitive) to target/aar/.
#  1. Unzips each AAR's classes.jar into target/classes, so its classes are on the compile and test class path.
#  2. Compiles the app's res/ (+ assets/) and each AAR's res/ with Debian's aapt (v1) into target/app.ap_, and writes
#     R.java for the app and for each library package (--extra-packages) to target/generated-sources/r.
#  3. Writes target/test-classes/com/android/tools/test_config.properties, which makes Robolectric load
#     app.ap_ in binary resources mode, as the Android Gradle plugin would.
set -euo pipefail
cd "$(dirname "$0")"
FW=/usr/share/android-framework-res/framework-res.apk   # Android 10 (API 29) framework resources
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  echo "android-res.sh: needs: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

T=$PWD/target
MANIFEST=$PWD/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
rm -rf "$T/aar-x" "$T/generated-sources/r"
mkdir -p "$T/aar-x" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

res=(-S src/main/res)   # where two -S dirs define the same resource, the first wins: the app's own first
pkgs=()
for aar in "$T"/aar/*.aar; do
  x=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$x"
  [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$T/classes"
  if [ -d "$x/res" ]; then
    # aapt v1 rejects <id name="..."/> (lifecycle >= 2.3, savedstate >= 1.1 use it); same meaning:
    find "$x/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$x/res")
  fi
  [ -s "$x/R.txt" ] && pkgs+=("$(pkg_of "$x/AndroidManifest.xml")")   # its code uses <its package>.R
done

pkgs+=(com.valnonia.loginsdk library.cdpdata.com.cdplibrary)   # R of the bundled SDK packages
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)   # Robolectric reads assets from the .ap_
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${res[@]}" "${assets[@]}" -I $FW \
  -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/app.ap_
android_custom_package=$(pkg_of "$MANIFEST")
PROPS
