#!/usr/bin/env bash
# Puts the AARs that Maven copied (target/aars, target/test-aars) on the class path by unzipping their
# classes into target/classes and target/test-classes, then makes R and the resource apk with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

unpack() { # folder of AARs, class folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar) dir=$T/aar/$(basename "$aar" .aar)
    [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; }
    [ -f "$2/.unpacked-$name" ] && continue
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -n "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' \
        'butterknife/ButterKnife*.class' # stubs/butterknife/ButterKnife.java stands in for it
    done
    touch "$2/.unpacked-$name"
  done
}
unpack $T/aars $T/classes
mkdir -p $T/test-aars-only
for aar in $T/test-aars/*.aar; do
  [ -f "$aar" ] && [ ! -f "$T/aars/$(basename "$aar")" ] && cp -p "$aar" $T/test-aars-only/
done
unpack $T/test-aars-only $T/test-classes

# R for the app's package, for each package whose code uses R, and for each AAR's package.
PACKAGES=(
  com.example.waimaieflutter com.google.zxing.client.android com.meituan.android.identifycardrecognizer
  com.meituan.android.mrn com.meituan.android.paybase com.meituan.android.yoda
  com.meituan.banma.errand.quicklibrary com.meituan.banma.errand.quickpublish com.meituan.epassport
  com.meituan.fd.xiaodai.adapter.wm com.meituan.fd.xiaodai.base com.meituan.fd.xiaodai.ocr com.meituan.uuid
  com.sankuai.android.abtest com.sankuai.ehcore com.sankuai.meituan.android.knb com.sankuai.meituan.base
  com.sankuai.meituan.retail com.sankuai.meituan.retail.common com.sankuai.meituan.retail.order
  com.sankuai.meituan.shell com.sankuai.meituan.video com.sankuai.wme com.sankuai.wme.common
  com.sankuai.wme.flutter com.sankuai.wme.im com.sankuai.wme.imapi com.sankuai.wme.knb com.sankuai.wme.meapi
  com.sankuai.wme.order com.sankuai.wme.setting com.sankuai.wme.wmproduct com.sankuai.xm.chatkit
  com.sankuai.xm.imui com.sankuai.xm.integration com.sankuai.xm.ui
)
RES=(-S src/main/res)
for dir in $T/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] && [ -f "$T/aars/$(basename "$dir").aar" ] || continue
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
stamp=$T/resources.ap_
if [ ! -f $stamp ] || [ -n "$(find src/main/res src/main/assets src/main/AndroidManifest.xml -newer $stamp | head -1)" ]; then
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
  extra=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -A src/main/assets \
    -I $FRAMEWORK -J $T/generated-sources/r -F $stamp --extra-packages "$extra"
  # ButterKnife's R2: the app package's R under that name, for annotations in library-style code.
  app=$T/generated-sources/r/com/sankuai/meituan/meituanwaimaibusiness
  sed 's/public final class R {/public final class R2 {/' $app/R.java > $app/R2.java
fi
