#!/usr/bin/env bash
# Puts the AARs' classes on the class path, links the resources with aapt into R and
# target/resources.ap_, writes Robolectric's test_config.properties and the replacement
# servers' TLS key store. Run by Maven (antrun) in generate-sources, from the project folder.
set -euo pipefail

target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res_args=(-S src/main/res -S "$target/app-kind-res")
packages=()
for aar in "$target"/aar-files/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
        done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"

root=$(pwd)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$target/resources.ap_
android_custom_package=jallatro.oishikusushi
PROPS

if [ -f stubs/hosts ] && [ ! -f "$target/stubs-tls.p12" ]; then
    san=$(awk '!/^#/ && NF >= 2 { for (i = 2; i <= NF; i++) printf "dns:%s,", $i }' stubs/hosts)
    keytool -genkeypair -alias stubs -keyalg RSA -keysize 2048 -validity 3650 \
        -dname "CN=localhost" -ext "san=${san}dns:localhost,ip:127.0.0.1" \
        -keystore "$target/stubs-tls.p12" -storetype PKCS12 \
        -storepass changeit -keypass changeit -noprompt >/dev/null 2>&1
fi

# For whoever compiles by hand: the -S and --extra-packages flags used above.
printf '%s ' "${res_args[@]:4}" > "$target/aapt-flags.txt"
printf -- '--extra-packages %s\n' "$extra" >> "$target/aapt-flags.txt"
