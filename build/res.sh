#!/usr/bin/env bash
# target/aar/*.aar (copied there by maven-dependency-plugin) -> classes.jar/libs/*.jar unpacked into
# target/classes; AAR res/ + app res -> R.java for the app and every library package, plus
# target/resources.ap_ (binary resources + manifest) for Robolectric.
set -euo pipefail
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
T=${1:-target}
mkdir -p $T/classes $T/generated-sources/r
S=() PKGS=()
for a in $T/aar/*.aar; do
  d=${a%.aar}
  rm -rf "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes
  done
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && PKGS+=("$p")
done
rm -rf $T/classes/META-INF
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" "${A[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
