#!/usr/bin/env bash
# Build step run by Maven before compiling: opens the AARs that Maven copied to target/aar
# (Maven puts no AAR on a class path), jetifies the ones made for the old support library,
# unzips their classes into target/classes (test-only ones into target/test-classes), has
# Debian's aapt make R (final ids) and the resources apk, and tells Robolectric where they are.
# Usage: build/prepare.sh JETIFIER_CLASSPATH
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aars && mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for aar in $T/aar/*.aar $T/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar) d=$T/aars/$name
  case "$name" in
    refresh-*) java -cp "$1" build/Jetify.java "$aar" $T/aars/$name-jetified.aar; aar=$T/aars/$name-jetified.aar ;;
  esac
  unzip -qo "$aar" -d "$d"
  out=$T/classes
  case "$aar" in $T/aar-test/*) out=$T/test-classes ;; esac
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -e "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $out
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.apk
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.apk
android_custom_package=hfbs.jjssl.jsbg
PROPS
