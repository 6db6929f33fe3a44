/*
 * Runs as a single-file program: main parses each key=value argument into the shared opts map and
 * then calls classes() or resources(). Both modes read list files through readList and take paths
 * through path(), which makes them absolute and normalized. classes() copies each AAR's jars into
 * a temporary folder with mergeAarClasses, then folds them into one directory with mergeJar; class
 * files can pass through Jetifier.rewrite on the way. resources() unpacks AARs with unzip, patches
 * their XML with normalizeRes, runs aapt as a child process, then post-processes its output and
 * writes the Robolectric properties. A missing or malformed argument ends the process through
 * usage.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Android build helper for a plain Maven build, run by exec-maven-plugin as a JDK single-file program
 * ("java build-tools/AndroidPrep.java MODE key=value...", no compilation step, no dependencies).
 *
 * Mode "classes" (module android-libs): Maven cannot put the classes inside an AAR on a classpath and
 *   maven-dependency-plugin has no unarchiver for .aar, so unzip every AAR in aars= and merge its
 *   classes.jar and libs/*.jar into out= (the module's target/classes). Jars listed in jetify= are merged
 *   too, with android.support.v4 fragment classes renamed to their androidx names (what Gradle's Jetifier
 *   does for e.g. Glide 3.8.0).
 *
 * Mode "resources" (module app): unzip every AAR in aars= (res/, assets/, AndroidManifest.xml, R.txt),
 *   rewrite the few aapt2-only value syntaxes aapt v1 rejects, run aapt v1 once to produce R.java for the
 *   app package, for every AAR package that has resources and for extraPackages=, plus the binary
 *   resources apk; merge the classes of test-only AARs (testAars= minus aars=, e.g. androidx.test:monitor
 *   brought by Robolectric) into testClasses=; write com/android/tools/test_config.properties into
 *   testClasses= so Robolectric loads the manifest and the resources apk.
 */
public class AndroidPrep {
  /**
   * Filled once by main and read by opt and path; a key given twice keeps its last value.
   */
  static final Map<String, String> opts = new LinkedHashMap<>();

  public static void main(String[] args) throws Exception {
    if (args.length == 0) usage("missing mode");
    // Each argument is split at its first '=', so a value may itself contain '=': res=a=b gives
    // key res and value a=b.
    for (String a : Arrays.copyOfRange(args, 1, args.length)) {
      int i = a.indexOf('=');
      // usage exits the JVM, so the loop never continues past a malformed argument.
      if (i < 0) usage("bad argument: " + a);
      opts.put(a.substring(0, i), a.substring(i + 1));
    }
    switch (args[0]) {
      case "classes": classes(); break;
      case "resources": resources(); break;
      default: usage("unknown mode " + args[0]);
    }
  }

  // ------------------------------------------------------------------ classes

  static void classes() throws IOException {
    Path out = path("out");
    Files.createDirectories(out);
    List<Path> aars = readList(path("aars"));
    // tmp holds the jars pulled out of the AARs, and the finally block removes it even when a
    // merge throws.
    Path tmp = Files.createTempDirectory("aar-classes");
    try {
      for (Path aar : aars) mergeAarClasses(aar, tmp, out);
    } finally {
      deleteTree(tmp);
    }
    // jetify= is optional, and each jar's own file name serves as owner when a .kotlin_module
    // clashes.
    List<Path> jetify = opts.containsKey("jetify") ? readList(path("jetify")) : List.of();
    for (Path jar : jetify) mergeJar(jar, out, jar.getFileName().toString(), true);
    System.out.println("[AndroidPrep] merged classes of " + aars.size() + " AARs" + (jetify.isEmpty() ? "" : " and " + jetify.size() + " jetified jar(s)") + " into " + out);
  }

  static void mergeAarClasses(Path aar, Path tmp, Path out) throws IOException {
    // Example: core-1.2.aar gives owner core-1.2, and its libs/extra.jar is copied to
    // tmp/core-1.2-libs_extra.jar.
    String owner = aar.getFileName().toString().replaceAll("\\.aar$", "");
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        // Only the root classes.jar and jars under libs/ carry classes; every other AAR entry is
        // ignored here.
        if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
          Path jar = tmp.resolve(owner + "-" + n.replace('/', '_'));
          // mergeJar reads from a file path, so the nested entry is copied out first;
          // REPLACE_EXISTING lets a later AAR with the same file name overwrite a copy that has
          // already been merged.
          try (InputStream in = zip.getInputStream(e)) { Files.copy(in, jar, StandardCopyOption.REPLACE_EXISTING); }
          mergeJar(jar, out, owner, false);
        }
      }
    }
  }

  /** Merge a jar's entries into a classes directory: first one wins, except META-INF/services files are
   *  appended and a clashing *.kotlin_module (needed by kotlinc for top-level functions) is kept under a
   *  unique name. */
  static void mergeJar(Path jar, Path out, String owner, boolean jetify) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String name = e.getName();
        if (e.isDirectory()) continue;
        String upper = name.toUpperCase(Locale.ROOT);
        // Jar manifests and signature files would clash across jars and no longer describe the
        // merged directory, and module-info.class belongs to a single module, so all of them are
        // dropped.
        if (upper.equals("META-INF/MANIFEST.MF") || upper.startsWith("META-INF/") && (upper.endsWith(".SF")
            || upper.endsWith(".RSA") || upper.endsWith(".DSA")) || name.endsWith("module-info.class")) continue;
        // out is absolute and normalized, so an entry such as ../x.class normalizes outside it and
        // is refused.
        Path target = out.resolve(name).normalize();
        if (!target.startsWith(out)) throw new IOException("bad jar entry " + name);
        Files.createDirectories(target.getParent());
        byte[] data = in.readAllBytes();
        // Only class files are rewritten; resources and services files keep their bytes even with
        // jetify on.
        if (jetify && name.endsWith(".class")) data = Jetifier.rewrite(data);
        if (Files.exists(target)) {
          if (name.startsWith("META-INF/services/")) {
            // The leading newline keeps the last line of the earlier provider list from joining
            // the first line of the appended one.
            Files.write(target, ("\n" + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
          } else if (name.endsWith(".kotlin_module") && !Arrays.equals(Files.readAllBytes(target), data)) {
            // Identical .kotlin_module bytes are skipped; a different one goes beside the first,
            // e.g. META-INF/lib.kotlin_module from owner core-1.2 becomes
            // META-INF/lib_core_1_2.kotlin_module.
            Files.write(out.resolve(name.replace(".kotlin_module", "_" + owner.replaceAll("[^A-Za-z0-9]", "_") + ".kotlin_module")), data);
          }
          continue;
        }
        Files.write(target, data);
      }
    }
  }

  /** Minimal Jetifier: renames support-library class names in a class file's constant pool. */
  static class Jetifier {
    /**
     * Only these four classes are renamed; any other support-library name passes through
     * unchanged.
     */
    static final Map<String, String> MAP = Map.of(
        "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
        "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
        "android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager",
        "android/support/v4/app/FragmentTransaction", "androidx/fragment/app/FragmentTransaction");
    /**
     * The lookahead stops a match inside a longer name: in FragmentActivity the Fragment
     * alternative fails because 'A' follows, and the longer alternative then matches.
     * Fragment$SavedState still matches, because '$' may follow, and becomes
     * androidx/fragment/app/Fragment$SavedState. Descriptors such as
     * Landroid/support/v4/app/Fragment; are renamed the same way.
     */
    static final Pattern NAME = Pattern.compile("android/support/v4/app/(Fragment|FragmentActivity|FragmentManager|FragmentTransaction)(?![A-Za-z0-9_])");

    /**
     * Copies the header and the constant pool entry by entry, changing only Utf8 strings, then
     * copies the rest unchanged; class names, descriptors and signatures all live in the pool, so
     * nothing else needs editing.
     */
    static byte[] rewrite(byte[] b) throws IOException {
      DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
      ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
      DataOutputStream out = new DataOutputStream(bos);
      out.writeInt(in.readInt());            // magic
      out.writeShort(in.readUnsignedShort()); // minor
      out.writeShort(in.readUnsignedShort()); // major
      // The pool count is one more than the number of slots, so indices run from 1 to count-1; the
      // count is written back unchanged because no entry is added or removed.
      int count = in.readUnsignedShort();
      out.writeShort(count);
      for (int i = 1; i < count; i++) {
        int tag = in.readUnsignedByte();
        out.writeByte(tag);
        switch (tag) {
          case 1: {
            // readUTF and writeUTF use the same length-prefixed modified UTF-8 as the class file,
            // so a renamed string gets its new length written.
            String s = in.readUTF();
            Matcher m = NAME.matcher(s);
            out.writeUTF(m.find() ? m.replaceAll(r -> MAP.get(r.group())) : s);
            break;
          }
          case 3: case 4: out.writeInt(in.readInt()); break;
          // Long and Double take two pool slots, hence the extra i++; without it the loop would
          // read past the pool and misread the rest of the file.
          case 5: case 6: out.writeLong(in.readLong()); i++; break;
          case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
          case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
          case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
          // An unknown tag gives no entry size, so the pool can't be walked further and the class
          // is refused.
          default: throw new IOException("unknown constant pool tag " + tag);
        }
      }
      // Access flags, fields, methods and attributes refer to the pool only by index, so they copy
      // verbatim.
      in.transferTo(out);
      out.flush();
      return bos.toByteArray();
    }
  }

  // ------------------------------------------------------------------ resources

  static void resources() throws Exception {
    // aapt must run before slimRClasses and writeBuildConfig, which edit or add files in its gen
    // output; the test-only classes and the properties file don't depend on aapt.
    Path work = path("work");
    Path testClasses = path("testClasses");
    List<Path> aars = readList(path("aars"));
    // Paths are compared as spelled in the list files, so an AAR also listed in aars= gets no
    // classes merged into testClasses.
    List<Path> testOnly = opts.containsKey("testAars") ? readList(path("testAars")) : new ArrayList<>();
    testOnly.removeAll(aars);

    // Clears an earlier run's extraction so that a removed AAR leaves no res folder behind.
    deleteTree(work.resolve("aar"));
    Files.createDirectories(testClasses);
    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    Set<String> packages = new LinkedHashSet<>();
    Set<String> usedNames = new HashSet<>();
    for (Path aar : aars) {
      String base = aar.getFileName().toString().replaceAll("\\.aar$", "");
      String n = base;
      // Two AARs with the same file name get distinct folders: core.aar twice yields aar/core and
      // aar/core_2.
      for (int i = 2; !usedNames.add(n); i++) n = base + "_" + i;
      Path dir = work.resolve("aar").resolve(n);
      // Jars are skipped because this mode needs only res, assets, the manifest and R.txt.
      unzip(aar, dir, name -> !name.endsWith(".jar"));
      Path res = dir.resolve("res");
      // A res folder holding only empty subfolders counts as having no resources.
      boolean hasRes = Files.isDirectory(res) && hasFiles(res);
      if (hasRes) { normalizeRes(res); resDirs.add(res); }
      Path assets = dir.resolve("assets");
      if (Files.isDirectory(assets) && hasFiles(assets)) assetDirs.add(assets);
      Path rtxt = dir.resolve("R.txt");
      // When R.txt exists, being non-empty decides; without R.txt, the package counts when res had
      // files.
      boolean hasR = Files.exists(rtxt) ? Files.size(rtxt) > 0 : hasRes;
      if (hasR) packages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
    }
    Path tmp = Files.createTempDirectory("aar-classes");
    try {
      for (Path aar : testOnly) mergeAarClasses(aar, tmp, testClasses);
    } finally {
      deleteTree(tmp);
    }

    Path manifest = path("manifest");
    String appPackage = manifestPackage(manifest);
    // Packages may be separated by ':' or ',', so extraPackages=a.b:c.d,e.f adds three; the set
    // drops duplicates and keeps first-seen order.
    for (String p : opt("extraPackages", "").split("[:,]")) if (!p.isBlank()) packages.add(p.trim());
    // The app package already gets its own R, so it is never also passed in --extra-packages.
    packages.remove(appPackage);
    Path gen = path("gen");
    Path apk = path("apk");
    // gen is recreated so that R.java files of packages dropped since the last run don't linger.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(opt("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "--no-version-vectors",
        "-M", manifest.toString(), "-I", path("framework").toString(),
        "-J", gen.toString(), "-F", apk.toString()));
    // App res folders are added before the AAR ones; blank or non-existent entries are skipped
    // without error.
    for (String r : opt("res", "").split(",")) {
      if (!r.isBlank() && Files.isDirectory(Paths.get(r.trim()))) cmd.addAll(List.of("-S", Paths.get(r.trim()).toAbsolutePath().toString()));
    }
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    for (String a : opt("assets", "").split(",")) {
      // Each app asset folder is inserted at the front, ahead of all AAR asset folders.
      if (!a.isBlank() && Files.isDirectory(Paths.get(a.trim()))) assetDirs.add(0, Paths.get(a.trim()).toAbsolutePath());
    }
    for (Path a : assetDirs) cmd.addAll(List.of("-A", a.toString()));
    if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
    // The command is saved before running, so a failed run can be repeated by hand from that file.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    // normalized already holds the count from every normalizeRes call made above.
    System.out.println("[AndroidPrep] " + aars.size() + " AARs (" + resDirs.size() + " with res, " + normalized
        + " res files rewritten for aapt v1), " + testOnly.size() + " test-only AARs; R for " + appPackage + " + " + packages);
    long t0 = System.nanoTime();
    // inheritIO sends aapt's messages straight to the build output.
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("[AndroidPrep] aapt failed (rc=" + rc + "); command line in " + work.resolve("aapt-command.txt"));
      // Exits with aapt's own code, so the Maven build fails with it.
      System.exit(rc);
    }
    System.out.printf("[AndroidPrep] aapt ok in %.1f s -> %s%n", (System.nanoTime() - t0) / 1e9, apk);
    // Any rClasses value other than copy, the default included, slims the generated R files; copy
    // keeps aapt's full R for every package.
    if (!opt("rClasses", "inherit").equals("copy")) slimRClasses(gen, appPackage, packages);
    if (opt("buildConfig", "false").equals("true")) writeBuildConfig(gen, manifest, appPackage);

    // Placed under testClasses so the file sits on the test classpath at this resource path.
    Path props = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    String text = "# generated by build-tools/AndroidPrep.java: read by Robolectric (DefaultManifestFactory)\n"
        + "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPackage + "\n";
    Files.writeString(props, text);
    System.out.println("[AndroidPrep] wrote " + props);
  }

  /** aapt writes the same full R.java (all ids, ~2.4 MB with javadoc) for every package. Keep the app's one
   *  (without javadoc, inner classes made non-final) and make every other package's R.&lt;type&gt; an empty
   *  subclass of it: library bytecode's getstatic androidx/appcompat/R$attr.x resolves through the superclass
   *  (JVMS 5.4.3.2), and javac/kotlinc accept R.attr.x via the subclass, so javac/kapt compile one R, not 30+. */
  static void slimRClasses(Path gen, String appPackage, Set<String> packages) throws IOException {
    Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    String src = Files.readString(appR).replaceAll("(?s)/\\*\\*.*?\\*/", "");
    // Collects the inner class names in file order, e.g. attr, id, string.
    Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(src);
    List<String> types = new ArrayList<>();
    while (m.find()) types.add(m.group(1));
    // replaceAll resets the matcher and starts from the beginning, so the matcher used by the loop
    // can also do the rewrite; dropping final is what lets the other packages' classes extend
    // these.
    Files.writeString(appR, m.replaceAll("public static class $1 {"));
    // Example: for package p and types attr and id, p/R.java gets attr extending the app's R.attr
    // and id extending R.id, each with a private constructor and no fields.
    for (String p : packages) {
      StringBuilder sb = new StringBuilder("/* generated by AndroidPrep: resource ids are inherited from " + appPackage + ".R */\n");
      sb.append("package ").append(p).append(";\n\npublic final class R {\n  private R() {}\n");
      for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(appPackage).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
      sb.append("}\n");
      // aapt already wrote an R.java for each of these packages, so the folder exists and that
      // file is overwritten.
      Files.writeString(gen.resolve(p.replace('.', '/')).resolve("R.java"), sb.toString());
    }
  }

  /** BuildConfig of the app package, with the version the manifest gives (what the Android Gradle plugin
   *  generates from versionCode and versionName). */
  static void writeBuildConfig(Path gen, Path manifest, String appPackage) throws IOException {
    String m = Files.readString(manifest);
    // Only the first occurrence of each attribute counts, and versionCode must be all digits.
    Matcher code = Pattern.compile("android:versionCode\\s*=\\s*\"(\\d+)\"").matcher(m);
    Matcher name = Pattern.compile("android:versionName\\s*=\\s*\"([^\"]*)\"").matcher(m);
    if (!code.find() || !name.find()) throw new IOException("no versionCode/versionName in " + manifest);
    // Example: versionCode="12" and versionName="1.2" give VERSION_CODE = 12 and VERSION_NAME =
    // "1.2"; the name is copied verbatim into the string literal.
    Files.writeString(gen.resolve(appPackage.replace('.', '/')).resolve("BuildConfig.java"),
        "/* generated by AndroidPrep from the manifest */\npackage " + appPackage + ";\n\npublic final class BuildConfig {\n"
        + "  public static final String APPLICATION_ID = \"" + appPackage + "\";\n"
        + "  public static final int VERSION_CODE = " + code.group(1) + ";\n"
        + "  public static final String VERSION_NAME = \"" + name.group(1) + "\";\n}\n");
  }

  // aapt2-era resource syntax that aapt v1 rejects, rewritten to the equivalent aapt v1 form (AAR res only):
  //  values: <id name="x"/>                        -> <item type="id" name="x"/>    ("Found tag id where item is expected")
  //  values: <attr name="android:x" format="..."/>  -> <attr name="android:x"/>      ("Attribute "android:x" has already been defined")
  //  values: <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction" name="x">30%</item> ("Fraction types not allowed")
  //  xml:    attr="@id/x" (x defined later by @+id) -> attr="@+id/x"                 ("No resource found that matches the given name")
  static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)");
  /**
   * Matches every attr start tag, self-closing or not; normalizeRes tests the matched text for an
   * android: name.
   */
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
  /**
   * The leading whitespace is part of the match, so <attr name="android:x" format="color"/>
   * becomes <attr name="android:x"/> without a double space.
   */
  static final Pattern FORMAT = Pattern.compile("\\sformat\\s*=\\s*\"[^\"]*\"");
  /**
   * Group 1 keeps the attributes with their leading space and group 2 the value, which may be
   * signed or decimal and ends in % or %p; a value such as 16dp is left alone.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>\\s*([-0-9.]+%p?)\\s*</dimen>");
  /**
   * Only references that open a quoted attribute value are changed.
   */
  static final Pattern ID_REF = Pattern.compile("\"@id/");
  /**
   * Shared count of rewritten files across all normalizeRes calls; resources prints it in its
   * summary.
   */
  static int normalized = 0;

  static void normalizeRes(Path res) throws IOException {
    List<Path> xmls;
    // The walk stream is closed by try-with-resources before any file is rewritten.
    try (var s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
    for (Path f : xmls) {
      String s = Files.readString(f), t = s;
      // Folders such as values, values-v21 or values-night get the values rewrites; layout,
      // drawable, xml and others get only the id-reference change.
      if (f.getParent().getFileName().toString().startsWith("values")) {
        // Example: <id name="x" /> and <id name="x"></id> both become <item type="id" name="x"/>.
        t = ID_TAG.matcher(t).replaceAll("<item type=\"id\"$1/>");
        t = FRACTION_DIMEN.matcher(t).replaceAll("<item type=\"dimen\" format=\"fraction\"$1>$2</item>");
        // quoteReplacement keeps a '$' or '\' inside the tag from being read as a group reference.
        t = ATTR_TAG.matcher(t).replaceAll(m -> Matcher.quoteReplacement(
            m.group().contains("name=\"android:") ? FORMAT.matcher(m.group()).replaceAll("") : m.group()));
      } else {
        // Every @id reference becomes a declaring @+id, so an id defined later in the file still
        // resolves; existing @+id references don't match because the pattern needs @id directly
        // after the quote.
        t = ID_REF.matcher(t).replaceAll("\"@+id/");
      }
      if (!t.equals(s)) { Files.writeString(f, t); normalized++; }
    }
  }

  // ------------------------------------------------------------------ utilities

  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        // Directory entries are created even when the filter would reject every file inside them.
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        if (!filter.accept(e.getName())) continue;
        Files.createDirectories(out.getParent());
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static boolean hasFiles(Path d) throws IOException {
    // True when a regular file exists at any depth; a tree of empty folders gives false.
    try (var s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
  }

  static String manifestPackage(Path manifest) throws IOException {
    // DOTALL and [^>]*? let the attribute sit on any line of the start tag without leaving it, and
    // \s before package keeps android:package from matching. Example: <manifest
    // xmlns:android="..." package="a.b"> gives a.b.
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
        .matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package attribute in " + manifest);
    return m.group(1);
  }

  static List<Path> readList(Path f) throws IOException {
    List<Path> r = new ArrayList<>();
    // A missing list file counts as an empty list, not as an error.
    if (!Files.exists(f)) return r;
    // Entries are split by the platform path separator, ':' on Unix and ';' on Windows, and blank
    // entries are skipped.
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) r.add(Paths.get(s.trim()));
    return r;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // Reverse order puts every child before its parent folder, so folders are already empty when
    // File.delete reaches them.
    try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }

  static String opt(String k, String def) { return opts.getOrDefault(k, def); }

  static Path path(String k) {
    String v = opts.get(k);
    if (v == null) usage("missing " + k + "=...");
    // Absolute and normalized so that the startsWith checks in mergeJar and unzip compare like
    // with like.
    return Paths.get(v).toAbsolutePath().normalize();
  }

  static void usage(String msg) {
    System.err.println("AndroidPrep: " + msg + "\n"
        + "  classes   aars=LISTFILE out=DIR [jetify=LISTFILE]\n"
        + "  resources aars=LISTFILE [testAars=LISTFILE] testClasses=DIR work=DIR manifest=FILE res=DIR[,DIR] [assets=DIR]\n"
        + "            framework=framework-res.apk gen=DIR apk=FILE [extraPackages=a.b:c.d] [aapt=aapt] [buildConfig=true]");
    // The exit ends the JVM, so no caller continues after a usage error.
    System.exit(2);
  }
}
