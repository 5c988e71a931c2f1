/*
 * The Android build steps that Maven has no plugin for, run by the pom in generate-sources as
 * `java src/build/AndroidBuild.java <basedir> <app package>`:
 *  1. every AAR that maven-dependency-plugin copied to target/aar (target/aar-test) is exploded: its
 *     classes into target/classes (target/test-classes), its res/, R.txt and manifest into target/aar-x;
 *  2. src/main/java, less the files that src/build/not-compiled.txt lists, and the stand-ins of
 *     stubs/android are copied to target/app-src, the source root of kotlinc and javac;
 *  3. aapt2 compiles the library res and src/main/res and links them with src/main/AndroidManifest.xml
 *     against Debian's framework-res.apk into target/resources.ap_. The ids of the app's R.java are
 *     kept through --stable-ids; each library gets an R class with the symbols of its R.txt;
 *  4. Robolectric's test_config.properties points the tests at the linked resources and manifest.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

public class AndroidBuild {
    /**
     * Given to aapt2 link with -I so that android: attributes, styles and ids resolve against it;
     * resources() stops before any aapt2 call when it is absent.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set once by main before any step runs: base is the project folder from args[0], made
     * absolute, and every other path is resolved from base or from target.
     */
    static Path base, target;
    static String appPackage;

    /**
     * The order matters: resources needs the res, R.txt and manifests that explode leaves in
     * target/aar-x, and robolectricConfig names the resources.ap_ that resources links.
     */
    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        appPackage = args[1];
        target = base.resolve("target");
        List<Lib> libs = explode(target.resolve("aar"), target.resolve("classes"));
        // Test AARs are exploded into the same aar-x folders, but their Lib list is dropped, so
        // their res is never linked and they get no R class.
        explode(target.resolve("aar-test"), target.resolve("test-classes"));
        copySources();
        resources(libs);
        robolectricConfig();
    }

    /**
     * name is the AAR file name without .aar, which also names its folder under aar-x and its
     * compiled res zip; pkg is the manifest's package attribute, null when there is none.
     */
    record Lib(String name, String pkg, Path dir) {}

    // 1. AARs ---------------------------------------------------------------------------------------

    static List<Lib> explode(Path aars, Path classes) throws IOException {
        // Returns one Lib per .aar under aars, in sorted path order, or an empty list when aars is
        // not a folder; target must already be set.
        List<Lib> libs = new ArrayList<>();
        if (!Files.isDirectory(aars)) return libs;
        List<Path> files;
        try (Stream<Path> s = Files.walk(aars)) {
            // Sorting fixes the order of the -R inputs and of the generated R classes, which
            // Files.walk alone leaves to the file system.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        Files.createDirectories(classes);
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar-x").resolve(name);
            // The marker is written only after every entry is extracted and the res patched, so an
            // interrupted run leaves none and the next run wipes the half-filled folder.
            Path done = dir.resolve(".exploded");
            boolean fresh = !Files.exists(done);
            if (fresh) {
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipFile zip = new ZipFile(aar.toFile())) {
                    for (ZipEntry e : Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        // classes.jar and every jar under libs/ are merged into the class output;
                        // entries outside res/, R.txt and the manifest are otherwise ignored.
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            try (InputStream in = zip.getInputStream(e)) { unzipClasses(in, classes); }
                        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                            Path out = dir.resolve(n);
                            Files.createDirectories(out.getParent());
                            try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out); }
                        }
                    }
                }
                patchLibraryRes(dir.resolve("res"));
                Files.writeString(done, aar.toString());
            }
            String pkg = null;
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // A regex over the text, not an XML parse: the first package="..." found wins,
                // e.g. package="a.b" gives pkg a.b.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) pkg = m.group(1);
            }
            libs.add(new Lib(name, pkg, dir));
        }
        return libs;
    }

    static void unzipClasses(InputStream jar, Path classes) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // kotlinc finds top-level functions through META-INF/*.kotlin_module; ServiceLoader reads META-INF/services
            boolean services = n.startsWith("META-INF/services/");
            // && binds tighter than ||, so META-INF entries are dropped unless they end in
            // .kotlin_module or sit under META-INF/services; e.g. META-INF/MANIFEST.MF goes,
            // META-INF/x.kotlin_module stays.
            if (e.isDirectory() || n.equals("module-info.class")
                    || n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !services) continue;
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            // A services file that a second jar also ships is appended to, not replaced, so the
            // providers of every jar stay listed; class files from a later jar replace earlier
            // ones.
            if (services && Files.exists(out)) Files.write(out, zin.readAllBytes(), StandardOpenOption.APPEND);
            else Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Library res written for newer tools than Debian's aapt2 2.19 and its API 29 framework:
     * folders for API 30 and up go, <macro> is expanded, and the API 31 attribute android:lStar in
     * core's styleable becomes a local attribute so that the R field core reads stays.
     */
    static void patchLibraryRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.collect(Collectors.toList())) {
                // The first -vN qualifier in the folder name decides: values-v31 and
                // drawable-night-v30 are deleted, values-v21 stays.
                Matcher m = Pattern.compile("-v(\\d+)").matcher(d.getFileName().toString());
                if (m.find() && Integer.parseInt(m.group(1)) >= 30) deleteTree(d);
            }
        }
        // Definitions are gathered from every file before any is rewritten, so a reference may use
        // a macro defined in another file; a later definition of a name replaces an earlier one.
        Map<String, String> macros = new HashMap<>();
        // Only macros whose value holds no '<' match; the surrounding whitespace is part of the
        // match, so removing a definition leaves a single newline.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path x : xmls) {
            Matcher m = macro.matcher(Files.readString(x));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        for (Path x : xmls) {
            String text = Files.readString(x), before = text;
            text = macro.matcher(text).replaceAll("\n");
            if (!macros.isEmpty() && text.contains("@macro/")) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                text = sb.toString();
            }
            text = text.replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>");
            if (!text.equals(before)) Files.writeString(x, text);
        }
    }

    // 2. sources --------------------------------------------------------------------------------------

    static void copySources() throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("app-src");
        Set<String> left = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("src/build/not-compiled.txt"))) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // Each entry is a path relative to src/main/java, optionally followed by ':' and free
            // text; e.g. 'app/x/Foo.kt: needs X' leaves out app/x/Foo.kt.
            String path = line.split(":", 2)[0].strip();
            // A listed path that no longer exists stops the build, so the list cannot silently go
            // stale.
            if (!Files.exists(src.resolve(path))) throw new IllegalStateException("not-compiled.txt names a missing file: " + path);
            left.add(path);
        }
        // Deleting first lets copyTree's plain Files.copy succeed and drops files removed from the
        // sources since the last run.
        deleteTree(out);
        copyTree(src, out, left);
        // the stand-ins for what can't be had here (stubs/README.md) compile with the app
        Path stubs = base.resolve("stubs/android");
        // Copied with no exclusions into the same root; a file here whose relative path also
        // exists in src/main/java makes Files.copy throw FileAlreadyExistsException.
        if (Files.isDirectory(stubs)) copyTree(stubs, out, Set.of());
    }

    static void copyTree(Path src, Path out, Set<String> left) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
                if (left.contains(rel) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                Path dest = out.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest);
            }
        }
    }

    // 3. resources --------------------------------------------------------------------------------------

    static void resources(List<Lib> libs) throws Exception {
        if (!Files.exists(Paths.get("/usr/bin/aapt2")) || !Files.exists(Paths.get(FRAMEWORK)))
            throw new IllegalStateException("aapt2 and " + FRAMEWORK + " are needed: apt-get install aapt android-framework-res");
        Path aapt = target.resolve("aapt");
        Files.createDirectories(aapt);
        // Libraries are added as -R before the app, so under aapt2's overlay order the app's
        // definitions win; --auto-add-overlay lets an overlay add resources no earlier input has.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "-I", FRAMEWORK, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--no-version-vectors", "--min-sdk-version", "24", "--target-sdk-version", "29",
                "--stable-ids", stableIds(aapt).toString(),
                "--output-text-symbols", aapt.resolve("R.txt").toString()));
        // aapt2 2.19 predates the manifest's <queries> (API 30): its check warns about it instead of failing
        link.add("--warn-manifest-validation");
        // Packages that need an R class: a library whose package differs from the app's and whose
        // R.txt is non-empty; the set also merges two AARs that share a package.
        Set<String> packages = new TreeSet<>();
        for (Lib lib : libs) {
            Path res = lib.dir.resolve("res");
            if (Files.isDirectory(res)) {
                Path flat = aapt.resolve(lib.name + ".zip");
                // A library's compiled zip is reused when present, while the app's is deleted and
                // recompiled on every run.
                if (!Files.exists(flat)) run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", flat.toString()));
                link.add("-R");
                link.add(flat.toString());
            }
            if (lib.pkg != null && !lib.pkg.equals(appPackage) && Files.exists(lib.dir.resolve("R.txt"))
                    && Files.size(lib.dir.resolve("R.txt")) > 0) packages.add(lib.pkg);
        }
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            Path flat = aapt.resolve("app.zip");
            Files.deleteIfExists(flat);
            run(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", flat.toString()));
            link.add("-R");
            link.add(flat.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            link.add("-A");
            link.add(assets.toString());
        }
        run(link);
        // Each R.txt line is 'javatype type name value', e.g. 'int string title 0x7f0f0000'; the
        // limit of 4 keeps a styleable's whole brace list in the last field.
        Map<String, String> symbols = new LinkedHashMap<>();   // "type name" -> R.txt line
        for (String line : Files.readAllLines(aapt.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            symbols.put(f[1] + " " + f[2], line);
        }
        // Checked before library R classes are generated, so a drift in app ids stops the build
        // with no further output.
        checkAppIds(symbols);
        Path rsrc = aapt.resolve("lib-r");
        deleteTree(rsrc);
        List<File> sources = new ArrayList<>();
        for (Lib lib : libs) {
            // Removing the package means two AARs with the same package yield one R.java, from the
            // first in sorted order.
            if (lib.pkg == null || !packages.contains(lib.pkg)) continue;
            packages.remove(lib.pkg);
            Path java = rsrc.resolve(lib.pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(java.getParent());
            Files.writeString(java, libraryR(lib, symbols));
            sources.add(java.toFile());
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        try (StandardJavaFileManager fm = javac.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            List<String> options = List.of("-d", target.resolve("classes").toString(), "-nowarn", "--release", "17");
            if (!javac.getTask(null, fm, null, options, null, fm.getJavaFileObjectsFromFiles(sources)).call())
                throw new IllegalStateException("library R classes did not compile");
        }
    }

    /** The app's R.java ids as aapt2 stable ids; a field stands for the resource whose name, dots as underscores, it is. */
    static Path stableIds(Path aapt) throws IOException {
        // Dotted names from src/main/res, keyed by R class name, to map underscore field names
        // back to the resource names aapt2 expects.
        Map<String, Set<String>> defined = definedAppNames();
        StringBuilder out = new StringBuilder();
        String type = null;
        // R.java is read line by line: each int field belongs to the last class header above it,
        // and int[] fields do not match, so styleable arrays are not pinned.
        Pattern cls = Pattern.compile("public static final class (\\w+) \\{"), field = Pattern.compile("public static int (\\w+) = (\\d+);");
        for (String line : Files.readAllLines(appR())) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find()) {
                String name = f.group(1);
                // Field names have '_' where the resource name had '.', e.g. field Theme_App in
                // class style becomes Theme.App when a style Theme.App is defined; other names are
                // written as they are.
                for (String n : defined.getOrDefault(type, Set.of())) if (n.replace('.', '_').equals(name)) name = n;
                // One line per field, e.g. field title = 2131689472 in class string gives
                // appPackage:string/title = 0x7f0f0000.
                out.append(appPackage).append(':').append(type).append('/').append(name)
                        .append(" = 0x").append(Integer.toHexString(Integer.parseInt(f.group(2)))).append('\n');
            }
        }
        Path ids = aapt.resolve("stable-ids.txt");
        Files.writeString(ids, out);
        return ids;
    }

    static Path appR() { return base.resolve("src/main/java/" + appPackage.replace('.', '/') + "/R.java"); }

    /** The names of the styles (and other values) of src/main/res that hold a dot. */
    static Map<String, Set<String>> definedAppNames() throws IOException {
        Map<String, Set<String>> names = new HashMap<>();
        Path res = base.resolve("src/main/res");
        if (!Files.isDirectory(res)) return names;
        // Captures the tag, or the type of an item type=... element, and a name holding at least
        // one dot; e.g. a style named Theme.App is recorded under style.
        Pattern p = Pattern.compile("<(style|item type=\"(\\w+)\"|string|color|dimen|array|string-array|integer-array|integer|bool|plurals)\\s[^>]*name=\"([^\"]+\\.[^\"]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path x : s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = p.matcher(Files.readString(x));
                while (m.find()) {
                    // string-array and integer-array are stored under array, the R class both
                    // belong to.
                    String tag = m.group(2) != null ? m.group(2) : m.group(1).replaceAll("(string|integer)-array", "array");
                    names.computeIfAbsent(tag, k -> new HashSet<>()).add(m.group(3));
                }
            }
        }
        return names;
    }

    /** Every resource that R.java names and the link made must have R.java's id. */
    static void checkAppIds(Map<String, String> symbols) throws IOException {
        String type = null;
        List<String> wrong = new ArrayList<>();
        Pattern cls = Pattern.compile("public static final class (\\w+) \\{"), field = Pattern.compile("public static int (\\w+) = (\\d+);");
        for (String line : Files.readAllLines(appR())) {
            Matcher c = cls.matcher(line), f = field.matcher(line);
            if (c.find()) type = c.group(1);
            else if (f.find()) {
                String sym = symbols.get(type + " " + f.group(1));
                // A field the link did not produce is skipped, not reported; int[] fields never
                // reach here since the field pattern matches only int.
                if (sym == null) continue;
                // Integer.decode reads the 0x form of R.txt, while R.java holds decimal.
                int linked = Integer.decode(sym.split(" ")[3]);
                if (linked != Integer.parseInt(f.group(2))) wrong.add(type + "/" + f.group(1) + " linked as 0x" + Integer.toHexString(linked));
            }
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("ids that differ from R.java: " + wrong);
    }

    /** A library's R class: the symbols of its R.txt with the ids of the link (0 for a resource left out). */
    static String libraryR(Lib lib, Map<String, String> symbols) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : Files.readAllLines(lib.dir.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String linked = symbols.get(f[1] + " " + f[2]);
            // The linked value when the link has the symbol, else 0, or an empty array for int[];
            // e.g. an int[] styleable Foo absent from the link becomes new int[] { }.
            String value = linked != null ? linked.split(" ", 4)[3] : f[0].equals("int[]") ? "{ }" : "0";
            if (f[0].equals("int[]")) value = "new int[] " + value;
            types.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder out = new StringBuilder("package " + lib.pkg + ";\n\npublic final class R {\n");
        types.forEach((t, body) -> out.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
        return out.append("}\n").toString();
    }

    // 4. Robolectric -------------------------------------------------------------------------------------

    static void robolectricConfig() throws IOException {
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    // ------------------------------------------------------------------------------------------------------

    static void run(List<String> command) throws IOException, InterruptedException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // The merged output is read to its end before waitFor, so a tool that writes much cannot
        // block on a full pipe; it is printed only on failure.
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(output);
            throw new IllegalStateException(command.get(0) + " " + command.get(1) + " failed");
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Deepest paths first, so each folder is empty when deleted; a missing dir is a no-op.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
