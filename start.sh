#!/usr/bin/env bash
# Starts the app under Robolectric (its host here) and walks the steps given as arguments, e.g.
#   bash start.sh click:letsgo back location:48.8584,2.2945,12,Paris
# Steps: see src/test/java/host/StartApp.kt. Prints each screen reached. OUT=DIR builds into DIR.
cd "$(dirname "$0")"
steps=$(IFS=';'; echo "$*")
mvn -B -ntp -q test -Dout="${OUT:-target}" -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dsteps="$steps" \
  -DtrimStackTrace=false -Dsurefire.useFile=false
