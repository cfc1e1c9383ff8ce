/* Stand-in for the host client's system services: file lookups along a path list. */
package com.lanvebex.catjsystem;

import java.io.File;
import java.util.Arrays;

public class CATUtilities {

    /**
     * The existing files iSubFolder/iFile under each directory of the path list iPath (separated as
     * the platform's path lists are), in that order. None, or a null path: an empty array.
     */
    public static File[] searchFiles(String iPath, String iSubFolder, String iFile) {
        if (iPath == null)
            return new File[0];
        return Arrays.stream(iPath.split(File.pathSeparator))
                .filter(dir -> !dir.isEmpty())
                .map(dir -> new File(new File(dir, iSubFolder), iFile))
                .filter(File::isFile)
                .toArray(File[]::new);
    }
}
