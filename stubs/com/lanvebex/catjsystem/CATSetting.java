/* Stand-in for the host client's system services: the user's setting repositories. */
package com.lanvebex.catjsystem;

import com.lanvebex.catjsystem.catjsyenv.CATEnvironment;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A repository is the properties file CATUserSettingPath/repository.properties. It is read at its
 * first use, changed in memory, and written by saveRepo.
 */
public class CATSetting {

    private final File folder;
    private final Map<String, Properties> repositories = new HashMap<>();

    /** iOption is not used by the stand-in. */
    public CATSetting(CATEnvironment iEnv, boolean iOption) {
        folder = new File(iEnv.getValue("CATUserSettingPath", "."));
    }

    private Properties repository(String iRepository) throws IOException {
        Properties repository = repositories.get(iRepository);
        if (repository == null) {
            repository = new Properties();
            File file = new File(folder, iRepository + ".properties");
            if (file.exists()) {
                try (Reader in = new FileReader(file)) {
                    repository.load(in);
                }
            }
            repositories.put(iRepository, repository);
        }
        return repository;
    }

    public boolean getBoolean(String iRepository, String iKey, boolean iDefault) throws IOException {
        String value = repository(iRepository).getProperty(iKey);
        return value == null ? iDefault : Boolean.parseBoolean(value);
    }

    public String getString(String iRepository, String iKey, String iDefault) throws IOException {
        return repository(iRepository).getProperty(iKey, iDefault);
    }

    /** iLevel is not used by the stand-in. */
    public void setBoolean(String iRepository, String iKey, boolean iValue, int iLevel) throws IOException {
        setString(iRepository, iKey, String.valueOf(iValue), iLevel);
    }

    /** iLevel is not used by the stand-in. */
    public void setString(String iRepository, String iKey, String iValue, int iLevel) throws IOException {
        repository(iRepository).setProperty(iKey, iValue);
    }

    public void saveRepo(String iRepository) throws IOException {
        folder.mkdirs();
        try (Writer out = new FileWriter(new File(folder, iRepository + ".properties"))) {
            repository(iRepository).store(out, null);
        }
    }
}
