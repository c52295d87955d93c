#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   android-res.sh <basedir> <build-dir> <java.home>
# 1. unzips the AARs that maven-dependency-plugin:copy put in <build>/aar-files/{main,test}
#    - classes.jar (+ libs/*.jar) of main AARs  -> <build>/classes       (compile + test class path)
#    - classes.jar (+ libs/*.jar) of test AARs  -> <build>/test-classes  (test class path only)
#    - res/, AndroidManifest.xml                -> <build>/aars/<group.artifact>/
# 2. runs Debian's aapt (v1) against framework-res.apk (API 29):
#    - R.java for the app package and every AAR package -> <build>/generated-sources/aapt
#    - compiled resources + binary manifest             -> <build>/resources.ap_
set -euo pipefail
BASE=$1; OUT=$2; JAVA_HOME_DIR=${3:-}
JAR=jar; [ -n "$JAVA_HOME_DIR" ] && [ -x "$JAVA_HOME_DIR/bin/jar" ] && JAR="$JAVA_HOME_DIR/bin/jar"
FW=/usr/share/android-framework-res/framework-res.apk
AARS=$OUT/aars
GEN=$OUT/generated-sources/aapt
APK=$OUT/resources.ap_

# --- 0. Debian's aapt + framework-res (install if missing; needs root + apt) -------------------
if ! command -v aapt >/dev/null 2>&1 || [ ! -f "$FW" ]; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "[android-res] installing Debian packages aapt android-framework-res" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >/dev/null 2>&1 || {
      apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  else
    echo "[android-res] need Debian packages: sudo apt-get install aapt android-framework-res" >&2; exit 1
  fi
fi

# --- 1. unzip AARs (once per set of .aar files) ---------------------------------------------
unpack() { # $1 = aar-files subdir (main|test), $2 = classes destination
  local src=$OUT/aar-files/$1 dest=$2 f name d
  [ -d "$src" ] || return 0
  mkdir -p "$dest"
  for f in "$src"/*.aar; do
    name=$(basename "$f" .aar); name=${name%-*}          # group.artifact (version stripped)
    d=$AARS/$name
    [ -f "$d/.unpacked" ] && [ "$d/.unpacked" -nt "$f" ] && continue
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && "$JAR" xf "$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$dest" && "$JAR" xf "$j")
    done
    rm -f "$dest/META-INF/MANIFEST.MF"
    # AAPT2-era resource syntax that aapt v1 rejects (edits the unpacked copy only):
    #  - <id name="x"/>                        -> <item type="id" name="x"/>
    #  - <attr name="android:x" format="..."/> -> <attr name="android:x"/>  (no re-typing framework attrs)
    #  - <dimen name="x">30%</dimen>           -> <item name="x" type="dimen">30%</item>  (fractions)
    #  - folders for API 30+ (-v30, -v31, ...) need framework resources newer than API 29: dropped
    #  - <attr name="android:lStar"/> (API 31, androidx.core >= 1.7): dropped; its R field is
    #    aliased to the library's own lStar after aapt (below)
    [ -d "$d/res" ] && find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
        -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    if compgen -G "$d/res/values*/*.xml" >/dev/null; then
      sed -E -i \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
        -e '/<attr name="android:lStar"\/>/d' \
        "$d"/res/values*/*.xml
    fi
    echo "$1" > "$d/.unpacked"
  done
}
unpack main "$OUT/classes"
unpack test "$OUT/test-classes"

# --- 2. aapt -------------------------------------------------------------------------------
RES_ARGS=(-S "$BASE/src/main/res")     # first -S wins on duplicates: app, then libraries
PKGS=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ "$(cat "$d/.unpacked" 2>/dev/null)" = main ] || continue   # test-only AARs: no resources
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
# aapt v1 cannot resolve a forward reference (@id/x used before @+id/x is seen, e.g. in material's
# layouts): declare every referenced id up front in a generated, lowest-priority resource folder.
IDS=$OUT/aapt-ids/values; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  for a in "${RES_ARGS[@]}"; do [ "$a" = -S ] || grep -rhoE '@id/[A-Za-z0-9_.]+' "$a" || true; done \
    | sed 's#@id/##' | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/ids.xml"
RES_ARGS+=(-S "$OUT/aapt-ids")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -J "$GEN" --extra-packages "$EXTRA" \
  -F "$APK"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar: the same index as its lStar.
CORE_R=$GEN/androidx/core/R.java
if [ -f "$CORE_R" ] && ! grep -q ColorStateListItem_android_lStar "$CORE_R"; then
  sed -E -i 's#^( *public static (final )?int )ColorStateListItem_lStar( *= *[0-9]+;)#&\n\1ColorStateListItem_android_lStar\3#' "$CORE_R"
fi
echo "[android-res] R.java for $(( ${#PKGS[@]} + 1 )) packages, resources in $APK"
