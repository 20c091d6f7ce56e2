#!/usr/bin/env bash
# Starts the app as Android would, under Robolectric (its host here): starts the LLM API stand-in
# on 127.0.0.1, points the app's API settings at it, creates App and the launcher activity from the
# manifest, lets the splash move on (to the language chooser on a fresh start, where the default
# target is picked and Done pressed, then MainActivity) and prints the visible texts of each screen.
#   bash tools/start.sh [PORT]
set -euo pipefail
cd "$(dirname "$0")/.."
port=${1:-8089}
mkdir -p target
java stubs/server/LlmApiServer.java "$port" > target/llm-stand-in.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 50); do (echo > /dev/tcp/127.0.0.1/"$port") 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false \
  -Dllm.api.url="http://127.0.0.1:$port/v1/chat/completions" \
  -Dtranslate.api.url="http://127.0.0.1:$port/translate_a/single"
