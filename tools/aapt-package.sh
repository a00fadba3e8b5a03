#!/usr/bin/env bash
# Run by Maven (maven-antrun-plugin, generate-sources) after maven-dependency-plugin copied the
# AAR dependencies to target/aar-files/{main,test}/.  $1 = project basedir, $2 = build dir (target)
#  1. unpacks each AAR to target/aar/<name>/ (plexus-archiver, hence maven-dependency-plugin's
#     unpack goals, has no 'aar' unarchiver);
#  2. unzips each AAR's classes.jar and libs/*.jar into target/classes (test AARs such as
#     androidx.test:monitor into target/test-classes), so javac and surefire see them;
#  3. runs aapt over the app's res/ plus every AAR's res/, giving
#       target/generated-sources/r/**/R.java  (app R + one R per library package)
#       target/resources.ap_                  (binary manifest + resources.arsc + res/, for Robolectric)
set -euo pipefail
base=$1 out=$2
fw=/usr/share/android-framework-res/framework-res.apk
for tool in aapt unzip npm; do
  command -v $tool >/dev/null || { echo "ERROR: $tool missing: apt-get install -y aapt android-framework-res unzip npm" >&2; exit 1; }
done
[ -f "$fw" ] || { echo "ERROR: $fw missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack_aars() { # <dir with .aar files> <dir for unpacked AARs> <classes dir>
  local aar name
  mkdir -p "$2" "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    rm -rf "$2/$name"
    unzip -q -o "$aar" -d "$2/$name"
    for jar in "$2/$name"/classes.jar "$2/$name"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$3"; fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
# SmartRefreshLayout 2.0.6's AARs are built against the old support library: convert them to
# androidx with Jetifier's standalone tool (served by the npm registry); converting twice is a no-op
jet=$out/jetifier/package/bin/jetifier-standalone
if [ ! -x "$jet" ]; then
  mkdir -p "$out/jetifier"
  (cd "$out/jetifier" && npm pack --silent jetifier@1.6.8 >/dev/null && tar xzf jetifier-1.6.8.tgz)
fi
for aar in "$out"/aar-files/main/refresh-*.aar; do
  "$jet" -i "$aar" -o "$aar.androidx" >/dev/null 2>&1 && mv "$aar.androidx" "$aar"
done
unpack_aars "$out/aar-files/main" "$out/aar" "$out/classes"
unpack_aars "$out/aar-files/test" "$out/aar-test" "$out/test-classes"

# aapt2-only shorthand in newer AARs (lifecycle 2.3, savedstate 1.1): <id name="x"/> -> <item type="id" name="x"/>
grep -rlZ '<id ' "$out"/aar/*/res/values*/ 2>/dev/null | xargs -0 -r sed -i -e 's/<id /<item type="id" /g' -e 's#</id>#</item>#g'

manifest=$base/src/main/AndroidManifest.xml
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }
app_pkg=$(pkg_of "$manifest")
res_args=(-S "$base/src/main/res")   # first -S: the app's own resources
pkgs=()
for d in "$out"/aar/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then
    res_args+=(-S "${d}res")
    pkgs+=("$(pkg_of "${d}AndroidManifest.xml")")   # library code uses <its package>.R
  fi
done
asset_args=()
if [ -d "$base/src/main/assets" ]; then asset_args=(-A "$base/src/main/assets"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$app_pkg" | sort -u | paste -sd: -)

rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${asset_args[@]}" \
  -I "$fw" \
  -J "$out/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"
