/*
 * Merges a set of AARs into a plain JDK build in one pass. Each AAR is unzipped under target/aar,
 * its jars are spread into a class tree, and its res folder and manifest package are collected.
 * One aapt run then compiles src/main/res together with those folders. The AAR loop has to finish
 * before the command is built, because the collected -S folders and the --extra-packages list come
 * from it. The properties file is written last and points at the aapt output and the project
 * manifest.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (JDK only, run by exec-maven-plugin at generate-sources):
 * unpacks the AARs that maven-dependency-plugin copied to target/aars, merges their classes
 * into target/classes (androidx.test ones into target/test-classes), runs Debian's aapt over
 * src/main/res and the AARs' res to make every R class and target/resources.ap_, and writes
 * Robolectric's test_config.properties. Usage: java build-tools/Prepare.java BASEDIR [TARGETDIR]
 */
public class Prepare {
	static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
	static final String R_PACKAGE = "com.hanweite.rimcould";
	static final String[] OTHER_R = {"com.zalvafen.airport.inspect", "com.zhy.autolayout", "com.pgyersdk"};

	public static void main(String[] args) throws Exception {
		Path base = Paths.get(args[0]).toAbsolutePath();
		Path target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath() : base.resolve("target");
		// When TARGETDIR has no aars folder, the AARs are read from BASEDIR/target/aars instead.
		Path aarDir = Files.isDirectory(target.resolve("aars")) ? target.resolve("aars") : base.resolve("target/aars");
		Path unpacked = target.resolve("aar");
		List<String> resDirs = new ArrayList<>();
		// The TreeSet keeps package names sorted and without duplicates, so an AAR whose package
		// is already in OTHER_R adds nothing.
		Set<String> packages = new TreeSet<>(Arrays.asList(OTHER_R));
		File[] aars = aarDir.toFile().listFiles((d, n) -> n.endsWith(".aar"));
		// Sorting fixes the unzip order. Because unzip overwrites existing files, a class found in
		// two AARs ends up as the copy from the AAR whose file name sorts last.
		Arrays.sort(aars);
		for (File aar : aars) {
			String name = aar.getName().replace(".aar", "");
			Path out = unpacked.resolve(name);
			unzip(aar.toPath(), out);
			Path classesOut = target.resolve(name.startsWith("androidx.test") ? "test-classes" : "classes");
			List<Path> jars = new ArrayList<>();
			if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
			if (Files.isDirectory(out.resolve("libs"))) {
				try (DirectoryStream<Path> ds = Files.newDirectoryStream(out.resolve("libs"), "*.jar")) {
					for (Path p : ds) jars.add(p);
				}
			}
			for (Path jar : jars) unzip(jar, classesOut);
			Path res = out.resolve("res");
			// An AAR takes part in aapt only if its res tree holds at least one regular file. Its
			// manifest then contributes the first package="..." value found.
			if (Files.isDirectory(res) && hasFiles(res)) {
				resDirs.add(res.toString());
				String manifest = new String(Files.readAllBytes(out.resolve("AndroidManifest.xml")), "UTF-8");
				Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
				if (m.find()) packages.add(m.group(1));
			}
		}
		Path gen = target.resolve("generated-sources/r");
		Files.createDirectories(gen);
		Path apk = target.resolve("resources.ap_");
		// -m writes R.java under package folders in gen. --custom-package plus the colon-joined
		// --extra-packages give one R class for R_PACKAGE and one for each collected package; for
		// example, the set {a.b, c.d} is passed as "a.b:c.d".
		List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
				"-M", base.resolve("src/main/AndroidManifest.xml").toString(),
				"-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString(),
				"--custom-package", R_PACKAGE, "--extra-packages", String.join(":", packages),
				"-S", base.resolve("src/main/res").toString()));
		// The AAR res folders follow src/main/res as further -S options, in sorted AAR order.
		for (String r : resDirs) {
			cmd.add("-S");
			cmd.add(r);
		}
		if (Files.isDirectory(base.resolve("src/main/assets"))) {
			cmd.add("-A");
			cmd.add(base.resolve("src/main/assets").toString());
		}
		Process p = new ProcessBuilder(cmd).inheritIO().start();
		// inheritIO sends aapt output to the build log. A non-zero exit aborts the run before the
		// properties file is written.
		if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
		// All three values are absolute paths, because base and apk were made absolute at the
		// start.
		Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
		Files.createDirectories(config.getParent());
		Files.write(config, ("android_resource_apk=" + apk + "\n"
				+ "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
				+ "android_custom_package=" + R_PACKAGE + "\n").getBytes("UTF-8"));
	}

	/**
	 * Walks the whole tree, so a res folder that holds only empty subfolders counts as empty.
	 */
	static boolean hasFiles(Path dir) throws IOException {
		try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
			return s.anyMatch(Files::isRegularFile);
		}
	}

	static void unzip(Path zip, Path out) throws IOException {
		try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
			ZipEntry e;
			while ((e = in.getNextEntry()) != null) {
				// Normalizing before the startsWith test drops entries whose names climb out of
				// out through "..". META-INF entries are skipped too, so signature and manifest
				// files from the merged jars are not copied.
				Path f = out.resolve(e.getName()).normalize();
				if (!f.startsWith(out) || e.getName().startsWith("META-INF/")) continue;
				if (e.isDirectory()) {
					Files.createDirectories(f);
				} else {
					// Parents are created for each file, because an archive may list a file
					// without a separate entry for its folder.
					Files.createDirectories(f.getParent());
					// Copying from the ZipInputStream reads only the current entry's bytes.
					// REPLACE_EXISTING lets a later archive overwrite a file left by an earlier
					// one.
					Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}
}
