#!/bin/bash
# Puts each AAR's classes on the class path (target/classes) and links the app's res/ with every
# AAR's res/ through Debian's aapt: R classes in target/generated-sources/r and the resource apk
# that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/generated-sources/r $T/aar-res
S=(-S src/main/res); P=(jp.co.renmeto.tvapp.tver.dvr_live_tv jp.co.zenneno.videoplayerlib jp.melrovio.streaksplayer)
for f in $T/aar-files/*.aar; do
  n=$(basename $f .aar); d=$T/aar/$n
  if [ ! -e $T/aar-res/$n.done ]; then
    rm -rf $d; mkdir -p $d; unzip -qo $f -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'
    for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF'; done
    if [ -d $d/res ]; then
      grep -rl '<id name=' $d/res | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    fi
    touch $T/aar-res/$n.done
  fi
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    S+=(-S $d/res); P+=($(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2))
  fi
done
extra=$(IFS=:; echo "${P[*]}")
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
A=(); [ -d src/main/assets ] && A=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -I $FW "${S[@]}" "${A[@]}" -M src/main/AndroidManifest.xml \
  -J $T/generated-sources/r -F $T/resources.apk --extra-packages "$extra"
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=jp.co.renmeto.tvapp
P
