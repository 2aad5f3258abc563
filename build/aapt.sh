#!/usr/bin/env bash
# Build step (run by exec-maven-plugin at generate-sources): unpacks each AAR that copy-dependencies put in
# target/aars, puts its classes on the class path (target/classes), rewrites the few constructs of newer AAR
# resources that Debian's aapt 1 can't read, and runs aapt once: R for the app, its modules and every AAR
# package, and target/resources.ap_ (resources and assets) for Robolectric.
set -euo pipefail
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=${2:-target}
APP_PKGS=com.zalvarex.app:com.zalvarex.common:com.base.library:com.zalvarex.module.advance:com.zalvarex.module.service:com.zalvarex.module.st:com.zalvarex.module.butout:com.zalvarex.module.unimp:com.zalvarex.bankcard:com.zalvarex.carlife:com.zalvarex.ads
rm -rf $T/aar $T/assets $T/generated-sources/aapt
mkdir -p $T/aar $T/classes $T/assets $T/generated-sources/aapt
RES=(-S src/main/res)
PKGS=$APP_PKGS
for f in $T/aars/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d $T/classes; fi
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes; done
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*/*.xml' -exec perl -0pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<id name="([^"]+)"\s*>\s*</id>#<item type="id" name="$1"/>#g;
      s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
      s#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr $1#g;
      s#<dimen name="([^"]+)">([^<]*%)</dimen>#<item type="dimen" format="fraction" name="$1">$2</item>#g;' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
    RES+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    PKGS+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  fi
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." $T/assets/; fi
done
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FW" "${RES[@]}" \
  -A $T/assets -J $T/generated-sources/aapt --extra-packages "$PKGS" -F $T/resources.ap_
