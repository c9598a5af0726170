package cc.popin.aladdin.common.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies one file to another path.
 */
public class FileUtils {

    public static void copyFile(File source, File target) throws IOException {
        // Parent folders are created first, so a target in a new directory does not fail. A
        // missing source still throws an IOException.
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // An existing target is overwritten.
        Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
