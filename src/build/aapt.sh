#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources (see pom.xml).
#  1. unpacks each AAR that maven-dependency-plugin copied into $AAR_DIR/{main,test}/*.aar
#     into a directory of the same name (without .aar), skipping ones already unpacked;
#  2. runs Debian's aapt over the app's res/ plus the res/ of every main AAR:
#     R.java for the app package, the own packages ($OWN_PACKAGES) and every AAR package
#     (--extra-packages), and the resource apk that Robolectric loads (android_resource_apk);
#  3. writes an R2.java (ButterKnife style) next to each generated R.java.
set -euo pipefail
: "${AAR_DIR:?}" "${R_DIR:?}" "${RES_APK:?}" "${APP_MANIFEST:?}" "${APP_RES:?}" "${FRAMEWORK_RES:?}"
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# 1. unpack
for aar in "$AAR_DIR"/main/*.aar "$AAR_DIR"/test/*.aar; do
  [ -f "$aar" ] || continue
  d=${aar%.aar}
  if [ ! -f "$d/.unpacked" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    touch "$d/.unpacked"
  fi
done

# 2. aapt: app res first (highest priority), then the AARs' res as overlays
res_args=(-S "$APP_RES")
pkgs=()
[ -n "${OWN_PACKAGES:-}" ] && IFS=: read -r -a pkgs <<< "$OWN_PACKAGES"
for d in "$AAR_DIR"/main/*/; do
  d=${d%/}
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # an R class is needed for every library that has resources (non-empty R.txt)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$R_DIR"; mkdir -p "$R_DIR" "$(dirname "$RES_APK")"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$APP_MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  -J "$R_DIR" \
  ${extra:+--extra-packages "$extra"} \
  -F "$RES_APK"

# 3. R2 (ButterKnife style): same fields as R, class R2
find "$R_DIR" -name R.java | while read -r r; do
  sed -e 's/public final class R {/public final class R2 {/' "$r" > "$(dirname "$r")/R2.java"
done
echo "aapt: $(find "$R_DIR" -name R.java | wc -l) R classes, resource apk $RES_APK"
