#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AARs that copy-dependencies put in target/aar, puts
# their classes in target/classes, and has Debian's aapt make R and target/resources.ap_.
set -e
cd target
mkdir -p classes gen
for f in aar/*.aar; do
	d=${f%.aar}
	unzip -oq "$f" -d "$d"
	for j in "$d"/classes.jar "$d"/libs/*.jar; do
		[ -f "$j" ] && unzip -oq "$j" -d classes
	done
done
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat:yuku.ambilwarna \
	-M ../src/main/AndroidManifest.xml -S ../src/main/res -S aar/appcompat-v7-*/res -S aar/ambilwarna-*/res \
	-A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.ap_
javac -d classes $(find gen -name R.java)
