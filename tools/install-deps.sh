#!/usr/bin/env bash
# Installs the Debian packages the build needs (aapt and the framework resources for the resource
# step, unzip for the AARs) and those the ML Kit stand-ins in stubs/ hand on to (apertium with the
# English-Spanish pair, tesseract-ocr with English data), when any is missing.
set -euo pipefail
need=()
command -v aapt >/dev/null || need+=(aapt)
[ -f /usr/share/android-framework-res/framework-res.apk ] || need+=(android-framework-res)
command -v unzip >/dev/null || need+=(unzip)
command -v apertium >/dev/null || need+=(apertium)
[ -d /usr/share/apertium/apertium-eng-spa ] || need+=(apertium-eng-spa)
command -v tesseract >/dev/null || need+=(tesseract-ocr)
ls /usr/share/tesseract-ocr/*/tessdata/eng.traineddata >/dev/null 2>&1 || need+=(tesseract-ocr-eng)
if [ ${#need[@]} -gt 0 ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi
