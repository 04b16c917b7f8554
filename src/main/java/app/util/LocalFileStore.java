package app.util;


import strings.StringDecoder;

import java.io.File;

public class LocalFileStore {
    public static String separator = StringDecoder.decode("", "");

    static {
        String sep = System.getProperties().getProperty(StringDecoder.decode("", ""));
        if(sep != null) {
            separator = sep;
        }
    }

    public void ensureParentDirs(String path) {
        int sepIndex = path.lastIndexOf(separator);
        if (sepIndex > 0) {
            File parentDir = new File(path.substring(0, sepIndex));
            boolean parentDirExists = parentDir.exists();
            if (!parentDirExists) parentDir.mkdirs();
        }

    }

    /**
     * Returns the file for the given path, creating its parent directories first.
     */
    public File fileFor(String path) {
        ensureParentDirs(path);
        return new File(path);
    }

    public String baseDir;

    public String getBaseDir() {
        return baseDir;
    }

    /**
     * Sets the base directory, appending the separator when it is missing.
     */
    public void setBaseDir(String dir) {
        this.baseDir = dir.endsWith(separator) ? dir : new StringBuilder(dir).append(separator).toString();
    }
}
