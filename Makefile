FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
R = src/main/java/stickman/international/tennis/pingpong/R.java
ids = tr -d ' \t\n' < $(1) | grep -o 'int[][A-Za-z_0-9]*=[^;]*;' | sort

all:
	rm -rf target && mkdir -p target/gen target/classes
	aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -I $(FRAMEWORK) -F target/app.apk -J target/gen
	javac -d target/classes $(R)

# R must hold aapt's ids; the manifest must name them.
test: all
	$(call ids,$(R)) > target/R.ids
	$(call ids,$$(find target/gen -name R.java)) > target/gen.ids
	diff target/R.ids target/gen.ids
	aapt dump xmltree target/app.apk AndroidManifest.xml | sed 's/([^)]*)//' > target/manifest.txt
	for a in label=@0x7f040008 icon=@0x7f020001 banner=@0x7f020000 theme=@0x7f050001 value=@0x7f030000; do \
	grep -q "android:$$a$$" target/manifest.txt || exit 1; done
