#!/usr/bin/env bash
# Explodes the AAR dependencies Maven resolved, puts their classes on the
# compile/test classpath and compiles app + library resources with aapt (v1).
# Called by exec-maven-plugin in generate-sources:
#   bash build/aapt.sh <target dir> <app package> <min sdk> <target sdk>
set -euo pipefail
OUT=$1; APP_PKG=$2; MIN_SDK=$3; TARGET_SDK=$4
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "aapt or $FRAMEWORK_RES missing: run 'apt-get install -y aapt android-framework-res unzip'" >&2; exit 1; }

EXPLODED=$OUT/aar/exploded
GEN=$OUT/generated-sources/r
rm -rf "$EXPLODED" "$GEN"; mkdir -p "$EXPLODED" "$GEN" "$OUT/classes" "$OUT/test-classes"

# AAR files in Maven's resolution order (direct deps first), written by
# dependency:build-classpath; compile.txt = compile/provided scope, test.txt = all.
IFS=: read -r -a COMPILE_AARS <<< "$(cat "$OUT/aar/compile.txt" 2>/dev/null || true)"
IFS=: read -r -a ALL_AARS <<< "$(cat "$OUT/aar/test.txt" 2>/dev/null || true)"

RES_ARGS=(); ASSET_ARGS=(); PKGS=()
explode() { # $1=aar $2=classes destination $3=yes if resources are merged
  local aar=$1 dest=$2 d
  d=$EXPLODED/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  # classes.jar (+ libs/*.jar) go into target/classes or target/test-classes,
  # which Maven already puts on the javac / surefire classpath.
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  rm -f "$dest/module-info.class"
  [ "$3" = yes ] || return 0
  # support-compat is there only for the android.support.v4 classes ARouter 1.5.2 calls;
  # its resources clash with androidx core's.
  case "$aar" in */com/android/support/*) return 0;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  # The AAR's classes.jar has no R classes: let aapt generate <lib package>.R
  # (with the merged ids) for every library whose code references its own R.
  local pkg
  pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [ -f "$d/classes.jar" ] &&
     grep -aq "${pkg//.//}/R\\\$" <(unzip -p "$d/classes.jar"); then
    PKGS+=("$pkg")
  fi
  if [ -d "$d/assets" ]; then ASSET_ARGS+=(-A "$d/assets"); fi
}
for a in "${COMPILE_AARS[@]}"; do [ -n "$a" ] && explode "$a" "$OUT/classes" yes; done
for a in "${ALL_AARS[@]}"; do
  [ -n "$a" ] || continue
  case ":$(cat "$OUT/aar/compile.txt"):" in *":$a:"*) continue;; esac
  explode "$a" "$OUT/test-classes" no   # test-only AARs (androidx.test:monitor ...)
done

EXTRA=$( ((${#PKGS[@]})) && printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: - || true)
EXTRA_ARGS=(); [ -n "$EXTRA" ] && EXTRA_ARGS=(--extra-packages "$EXTRA")
APP_ASSETS=(); [ -d src/main/assets ] && APP_ASSETS=(-A src/main/assets)
echo "aapt: app res + $(( ${#RES_ARGS[@]} / 2 )) AAR res dirs; R classes for $APP_PKG:$EXTRA"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  --custom-package "$APP_PKG" "${EXTRA_ARGS[@]}" \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  "${APP_ASSETS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" -J "$GEN" -F "$OUT/resources.ap_"
