#!/bin/bash
# Unpacks each AAR, packs their classes into one jar on the class path (aar-classes.jar, a system
# dependency in pom.xml) and runs Debian's aapt over the app's res and every AAR's res: R for the
# app and each library package, and the resource apk that Robolectric reads (test_config.properties).
set -e
T="$1"; B="$(cd "$(dirname "$0")/.." && pwd)"
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=(-S "$B/src/main/res"); PKGS=(); JAR=""
[ "$(stat -c %s "$T/aar-classes.jar")" -gt 100 ] || JAR=new
for a in "$T"/aars/*.aar; do
  d="${a%.aar}"; [ "$d" -nt "$a" ] || { rm -rf "$d"; unzip -qo "$a" -d "$d"; JAR=new
    # Old aapt knows no <id> tag and no format on a framework attribute inside a styleable,
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # nor an @id/ that a layout names before it is declared.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  }
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# kotlinc finds the libraries' nested classes in a jar, not in a folder of class files.
if [ -n "$JAR" ]; then
  rm -rf "$T/aar-classes"; mkdir -p "$T/aar-classes"
  for j in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/aar-classes"; done
  # SmartRefreshLayout's AAR was built against the support library.
  find "$T/aar-classes/com/scwang" -name '*.class' -exec python3 "$B/.ci/jetify.py" {} +
  rm -f "$T/aar-classes.jar"; (cd "$T/aar-classes" && jar cf "$T/aar-classes.jar" .)
fi
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -F "$T/resources.apk"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_resource_apk=$T/resources.apk
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$B/src/main/assets
android_custom_package=com.yqxs.zsdrsdy
P
