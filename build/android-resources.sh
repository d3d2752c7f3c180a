#!/usr/bin/env bash
# Android resources for the Maven build (called by pom.xml in generate-sources).
# Maven only copies the AARs (dependency:copy-dependencies into target/aar); this script
#  1. unpacks each and puts each AAR's classes.jar (and libs/*.jar) into target/classes, the compile and test class path,
#  2. runs Debian's aapt once over the app's res and every library's res, writing R.java for the app
#     and each library package into target/generated-sources/r (compiled here into target/classes)
#     and the resource APK that Robolectric loads,
#  3. writes Robolectric's test_config.properties.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# The first commit holds these R classes with their ids (kept by src/main/res/values/public.xml).
own_r="androidx.cardview androidx.recyclerview"

rm -rf "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/android"
res_args=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}/
    rm -rf "$aar" && unzip -qo "$file" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$aar" 2>/dev/null || true
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    [ -d "$aar"res ] || continue
    # framework-res.apk is API 29 and aapt is v1: leave out library resources for newer
    # configurations and the items that name attributes API 29 lacks, write aapt2's <id> as <item>,
    # and let styleables name android: attributes without a second format.
    find "$aar"res -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$aar"res -name '*.xml' -exec sed -i -e '/android:lStar/d' \
        -e 's#<id name="\([^"]*\)"[^/>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e 's#"@id/#"@+id/#g' \
        -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    res_args+=(-S "${aar}res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
    case " $own_r " in *" $pkg "*) ;; *) packages+=("$pkg") ;; esac
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${res_args[@]}" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/android/resources.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, whose attribute was left out above:
# give that index the library's own lStar attribute, which the same item reads below API 31.
sed -i 's/^\( *\)public static final int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
    $(grep -rl 'ColorStateListItem_lStar = ' "$target/generated-sources/r")
javac -nowarn --release 17 -d "$target/classes" $(find "$target/generated-sources/r" -name R.java)

# Robolectric creates every manifest receiver before Application.onCreate (Android only when a broadcast
# arrives); AlarmReceiver injects itself from BaseApplication's component when created, so the host's copy
# of the manifest leaves it out. Nothing sends it a broadcast: no alarm targets it, its onReceive is empty.
sed '/<receiver/{:a;/\/>/!{N;ba};/AlarmReceiver/d}' "$base/src/main/AndroidManifest.xml" > "$target/android/AndroidManifest.xml"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/android/resources.ap_
android_merged_manifest=$target/android/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.talsatec.b2b
PROPS
