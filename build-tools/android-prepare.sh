#!/usr/bin/env bash
# Build step of the Maven build (generate-sources): unpacks the AARs' classes onto the class path,
# links the app's res with the AARs' res through Debian's aapt into R classes and a resource apk,
# and writes BuildConfig and the build settings the manifest reads.
# Usage: android-prepare.sh <target dir> <backend url> <bugly app id> <version code> <version name>
set -euo pipefail
export LC_ALL=C
T=$1; BACKEND=$2; BUGLY=$3; VCODE=$4; VNAME=$5
B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aapt"

unpack() { # <list file> <classes dir>
  local list=$1 out=$2 aar name
  [ -s "$list" ] || return 0
  IFS=: read -r -a aars < "$list" || true
  for aar in "${aars[@]}"; do
    name=$(basename "$aar" .aar)
    if [ ! -d "$T/aar/$name" ]; then
      mkdir -p "$T/aar/$name"; unzip -qo "$aar" -d "$T/aar/$name"
      [ -d "$T/aar/$name/res" ] && java "$B/build-tools/FixRes.java" "$T/aar/$name/res"
    fi
    for j in "$T/aar/$name/classes.jar" "$T/aar/$name"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*' 2>/dev/null || true
      [ -f "$j" ] && unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true
    done
    echo "$name"
  done
}
stamp=$(cat "$T/aars/main.txt" "$T/aars/test.txt" "$0" 2>/dev/null | md5sum | cut -c1-32)
if [ "$(cat "$T/aar/.stamp" 2>/dev/null)" != "$stamp" ]; then
  unpack "$T/aars/main.txt" "$T/classes" > "$T/aar/main-order.txt"
  unpack "$T/aars/test.txt" "$T/test-classes" > /dev/null
  echo "$stamp" > "$T/aar/.stamp"
fi

# BuildConfig: GP_VERSION is the Google Play build; BACKEND_URL points the app's hosts at the backend
mkdir -p "$T/generated-sources/r/com/pellerix/voice"
cat > "$T/generated-sources/r/com/pellerix/voice/BuildConfig.java.new" <<JAVA
package com.pellerix.voice;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pellerix.voice";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = $VCODE;
  public static final String VERSION_NAME = "$VNAME";
  public static final boolean GP_VERSION = true;
  public static final String BACKEND_URL = "$BACKEND";
}
JAVA
cmp -s "$T/generated-sources/r/com/pellerix/voice/BuildConfig.java.new" "$T/generated-sources/r/com/pellerix/voice/BuildConfig.java" \
  || mv "$T/generated-sources/r/com/pellerix/voice/BuildConfig.java.new" "$T/generated-sources/r/com/pellerix/voice/BuildConfig.java"
rm -f "$T/generated-sources/r/com/pellerix/voice/BuildConfig.java.new"

# Build settings as resources: the manifest's BUGLY_APPID meta-data names @string/bugly_appid
mkdir -p "$T/generated-res/values"
cat > "$T/generated-res/values/build_settings.xml.new" <<XML
<?xml version="1.0" encoding="utf-8"?>
<resources>
    <string name="bugly_appid" translatable="false">$BUGLY</string>
</resources>
XML
cmp -s "$T/generated-res/values/build_settings.xml.new" "$T/generated-res/values/build_settings.xml" \
  || mv "$T/generated-res/values/build_settings.xml.new" "$T/generated-res/values/build_settings.xml"
rm -f "$T/generated-res/values/build_settings.xml.new"

# aapt: app res first, then the build settings, then the AARs' in class-path order; an R for each
# AAR that has resources
res=(-S "$B/src/main/res" -S "$T/generated-res"); pkgs=()
while read -r name; do
  d="$T/aar/$name"
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done < "$T/aar/main-order.txt"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
newest=$(find "$B/src/main/res" "$T/generated-res" "$T/generated-sources/r/com/pellerix/voice/BuildConfig.java" "$B/src/main/AndroidManifest.xml" "$B/src/main/assets" "$T/aar/.stamp" -newer "$T/aapt/resources.ap_" 2>/dev/null | head -1 || true)
if [ ! -f "$T/aapt/resources.ap_" ] || [ -n "$newest" ]; then
  rm -rf "$T/generated-sources/r-tmp"; mkdir -p "$T/generated-sources/r-tmp"
  assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
  aapt package -f -m --auto-add-overlay --version-code "$VCODE" --version-name "$VNAME" -M "$B/src/main/AndroidManifest.xml" -I "$FW" "${res[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J "$T/generated-sources/r-tmp" -F "$T/aapt/resources.ap_" 2>&1 \
    | grep -v -e 'ResourceType W' -e 'entry count inconsistent' -e 'beyond type entryCount' >&2 || true
  [ -f "$T/aapt/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
  find "$T/generated-sources/r" -name R.java -delete
  cp -r "$T/generated-sources/r-tmp/." "$T/generated-sources/r/"
  rm -rf "$T/generated-sources/r-tmp"
  touch "$T/aapt/resources.ap_"
fi
