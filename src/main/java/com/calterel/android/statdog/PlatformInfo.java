/*
 * Collects device and ROM facts once, inside the constructor. It first matches the http.agent
 * system property against a table of ROM keywords. It then runs getprop and passes each parsed
 * key/value line through a table of property handlers, which fill the string fields and call
 * setRom. The detected ROM lives in the low 16 bits of maskedIntInfo, which setRom clears before
 * setting the new flag, so the match that runs last decides the ROM; romName and romVersion are
 * overwritten the same way. Both tables use KeyProcContainer objects whose ProcessIt decides
 * whether a text matches and what to store.
 */
package com.calterel.android.statdog;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class PlatformInfo {

    public static final String IDENTIFIER_MIUI = "miui";
    public static final String IDENTIFIER_EMUI = "emui";
    public static final String IDENTIFIER_FLYME = "flyme";
    public static final String IDENTIFIER_VIBE_UI = "vibe_ui";
    public static final String IDENTIFIER_SMARTISAN = "smartisan";
    public static final String IDENTIFIER_IUNI = "iuni";
    public static final String IDENTIFIER_COOL_UI = "cool_ui";
    public static final String IDENTIFIER_YUNOS = "yun_os";
    public static final String IDENTIFIER_NEXUS = "nexus";
    public static final String IDENTIFIER_SAMSUNG = "samsung";

    /**
     * ROM flags occupy bits 2 to 11, inside the 0xFFFF range that setRom clears, so each setRom
     * call with one of them replaces the previous ROM flag.
     */
    public static final int ROM_MIUI = 0x01 << 2;
    public static final int ROM_FLYME = 0x01 << 3;
    public static final int ROM_EMUI = 0x01 << 4;
    public static final int ROM_VIBE_UI = 0x01 << 5;
    public static final int ROM_SMARTISAN = 0x01 << 6;
    public static final int ROM_IUNI = 0x01 << 7;
    public static final int ROM_COOL_UI = 0x01 << 8;
    public static final int ROM_SAMSUNG = 0x01 << 10;
    public static final int ROM_YUNOS = 0x01 << 9;
    public static final int ROM_NEXUS = 0x01 << 11;

    /**
     * These sit above bit 15, so setRom leaves them untouched when it swaps ROM flags.
     */
    public static final int ROM_ART = 0x01 << 17;
    public static final int ROM_64 = 0x01 << 18;
    /**
     * The fields below stay null unless a matching getprop line sets them; cpuAbi, buildUser and
     * meizuModel start as "unknown" in the constructor.
     */
    String productBrand;
    String heapSize;
    String lenovoVersion;
    String lenovoSeries;
    String romVersion;
    String romName;
    String language;
    String cpuAbi;
    String miuiVersionCode;
    String miuiVersionName;
    String buildFingerprint;
    String buildDisplayId;
    String buildUser;
    String operatorDefault;
    boolean doubleSimCardSupport;
    boolean doubleSimCardUsing;
    /**
     * Index 0 holds the first SIM's value and index 1 the second, arranged by the gsm handlers in
     * carePropArr.
     */
    String[] operatorAlpha;
    String[] networkType;

    int maskedIntInfo;
    String httpAgent;
    String meizuModel;

    /**
     * Keyword table for ROM detection from free text. A text matches an entry if its lowercased
     * form contains any of that entry's keywords. Every matching entry runs in array order, so a
     * later match overrides an earlier one: text containing both "samsung" and "google" ends as
     * ROM_NEXUS with romName "nexus".
     */
    final KeyProcContainer[] romNameBrandArr = {
            new KeyProcContainer(new String[]{IDENTIFIER_COOL_UI, "coolpad"}, new ProcessRom(), PlatformInfo.ROM_COOL_UI),
            new KeyProcContainer(new String[]{IDENTIFIER_SAMSUNG}, new ProcessRom(), PlatformInfo.ROM_SAMSUNG),
            new KeyProcContainer(new String[]{IDENTIFIER_MIUI, "xiaomi"}, new ProcessRom(), PlatformInfo.ROM_MIUI),
            new KeyProcContainer(new String[]{IDENTIFIER_FLYME, "meizu"}, new ProcessRom(), PlatformInfo.ROM_FLYME),
            new KeyProcContainer(new String[]{IDENTIFIER_EMUI, "huawei", "honor"}, new ProcessRom(), PlatformInfo.ROM_EMUI),
            new KeyProcContainer(new String[]{IDENTIFIER_VIBE_UI, "vibeui", "vibe_ui", "vibe.ui", "lenovo"}, new ProcessRom(), PlatformInfo.ROM_VIBE_UI),
            new KeyProcContainer(new String[]{IDENTIFIER_YUNOS}, new ProcessRom(), PlatformInfo.ROM_YUNOS),
            new KeyProcContainer(new String[]{IDENTIFIER_SMARTISAN}, new ProcessRom(), PlatformInfo.ROM_SMARTISAN),
            new KeyProcContainer(new String[]{IDENTIFIER_NEXUS, "google"}, new ProcessRom(), PlatformInfo.ROM_NEXUS),
    };
    /**
     * Property handlers, each matched by substring against the whole raw getprop line, key and
     * value together. The constructor loop writes the current key and value into every container
     * before testing it, so process reads them from there.
     */
    final KeyProcContainer[] carePropArr = {
            new KeyProcContainer(".heapsize", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    heapSize = keyProcContainer.value;
                }
            }),
            new KeyProcContainer("gsm.network.type", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    // A key containing ".2" is treated as the second SIM and goes to index 1,
                    // keeping any index 0. Otherwise the value goes to index 0, and an existing
                    // index 0 moves to index 1. While the array is still null, a comma list such
                    // as "LTE,UMTS" fills both slots at once.
                    if (keyProcContainer.key.contains(".2")) {
                        if (networkType == null) {
                            networkType = new String[]{null, keyProcContainer.value};
                        } else
                            networkType = new String[]{networkType[0], keyProcContainer.value};
                    } else {
                        if (networkType == null) {
                            networkType = keyProcContainer.value.split(",");
                        } else
                            networkType = new String[]{keyProcContainer.value, networkType[0]};
                    }
                    // Any array of two or more entries marks dual SIM support; the operator
                    // handler writes the same flag, so whichever of the two runs last decides it.
                    doubleSimCardSupport = networkType.length >= 2;
                }
            }),
            new KeyProcContainer("gsm.operator.alpha", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    // Same slot rules as the network-type handler, applied to operator names.
                    if (keyProcContainer.key.contains(".2")) {
                        if (operatorAlpha == null) {
                            operatorAlpha = new String[]{null, keyProcContainer.value};
                        } else
                            operatorAlpha = new String[]{operatorAlpha[0], keyProcContainer.value};
                    } else {
                        if (operatorAlpha == null) {
                            operatorAlpha = keyProcContainer.value.split(",");
                        } else
                            operatorAlpha = new String[]{keyProcContainer.value, operatorAlpha[0]};
                    }
                    doubleSimCardSupport = operatorAlpha.length >= 2;
                }
            }),
            new KeyProcContainer("gsm.sim.operator.default-name", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    operatorDefault = keyProcContainer.value;
                }
            }),
            new KeyProcContainer("build.display.id", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    buildDisplayId = keyProcContainer.value;
                    if (buildDisplayId.toLowerCase().contains(IDENTIFIER_FLYME)) {
                        romVersion = buildDisplayId.toLowerCase().replace(IDENTIFIER_FLYME, "").replace("os", "").trim();
                        setRom(PlatformInfo.ROM_FLYME);
                        romName = IDENTIFIER_FLYME;
                    }
                }
            }),
            new KeyProcContainer("ro.build.user", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    buildUser = keyProcContainer.value;
                    // Here only an exact, case-insensitive value marks Flyme, unlike the substring
                    // test on the display id.
                    if (buildUser.equalsIgnoreCase(IDENTIFIER_FLYME)) {
                        setRom(PlatformInfo.ROM_FLYME);
                        romName = IDENTIFIER_FLYME;
                    }
                }
            }),
            new KeyProcContainer("build.fingerprint", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    buildFingerprint = keyProcContainer.value;
                    // The fingerprint goes through the same keyword table as http.agent, so it can
                    // override the ROM chosen from it.
                    tellWhatRomFromStr(buildFingerprint);
                }
            }),
            new KeyProcContainer("ro.flyme.published", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    // The presence of this property alone marks Flyme; its value is not used.
                    setRom(PlatformInfo.ROM_FLYME);
                    romName = IDENTIFIER_FLYME;
                }
            }),
            new KeyProcContainer("ro.product.cpu.abi", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    cpuAbi = keyProcContainer.value;
                }

                @Override
                boolean containIt(String line, KeyProcContainer keyProcContainer) {
                    // Also requires the key itself to end with "abi", so a
                    // "ro.product.cpu.abilist" line contains the match key yet is rejected, and
                    // only the single-ABI property sets cpuAbi.
                    return super.containIt(line, keyProcContainer) ? keyProcContainer.key.trim().toLowerCase().endsWith("abi") : false;
                }
            }),

            new KeyProcContainer("ro.product.locale.language", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    language = keyProcContainer.value;
                }
            }),

            new KeyProcContainer("ro.miui.ui.version.name", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    // Either MIUI property marks the ROM as MIUI, but only the version name also
                    // sets romVersion.
                    miuiVersionName = keyProcContainer.value;
                    setRom(PlatformInfo.ROM_MIUI);
                    romName = IDENTIFIER_MIUI;
                    romVersion = keyProcContainer.value;
                }
            }),
            new KeyProcContainer("ro.miui.ui.version.code", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    miuiVersionCode = keyProcContainer.value;
                    setRom(PlatformInfo.ROM_MIUI);
                    romName = IDENTIFIER_MIUI;
                }
            }),
            new KeyProcContainer("ro.lenovo.series", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    lenovoSeries = keyProcContainer.value;
                    setRom(PlatformInfo.ROM_VIBE_UI);
                    romName = IDENTIFIER_VIBE_UI;
                }

            }),
            new KeyProcContainer("ro.lenovo.lvp.version", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    // Like ro.lenovo.series this marks VIBE UI, and its value becomes romVersion.
                    setRom(PlatformInfo.ROM_VIBE_UI);
                    romName = IDENTIFIER_VIBE_UI;
                    romVersion = keyProcContainer.value;
                }


            }),
            new KeyProcContainer("ro.product.brand", new ProcessIt() {
                @Override
                void process(KeyProcContainer keyProcContainer) {
                    productBrand = keyProcContainer.value;
                }
            }),
    };


    /**
     * Package-private and blocking: it reads getprop output until the stream ends, so the fields
     * are complete when it returns. Field initializers run before this body, so both tables exist
     * here. The http.agent match runs before any getprop line, so ROM evidence from getprop
     * overrides it.
     */
    PlatformInfo() {
        maskedIntInfo = 0;
        cpuAbi = "unknown";
        httpAgent = System.getProperties().getProperty("http.agent");
        meizuModel = "unknown";
        buildUser = "unknown";
        tellWhatRomFromStr(httpAgent);
        try {
            Process process = Runtime.getRuntime().exec("getprop");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            int index = 0;
            while ((line = bufferedReader.readLine()) != null) {
                // Blank lines, lines of two characters or fewer and lines without a colon cannot
                // hold a property and are skipped.
                if (TextUtils.isEmpty(line) || line.length() <= 2 || !line.contains(":")) {
                    index--;
                    continue;
                }
                // The split is on the first colon only, so everything after it becomes the value.
                String[] twoSide = line.split(":", 2);
                if (twoSide.length < 2) {
                    index--;
                    continue;
                }
                String key = twoSide[0];
                // A line starting with a colon has an empty key and one ending with a colon has an
                // empty value; both are skipped.
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                String value = twoSide[1];
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                // getprop prints lines as "[key]: [value]"; removing every bracket, including any
                // inside the value, turns "[ro.product.brand]" into the key "ro.product.brand".
                key = eraseEmbrace(key);
                value = eraseEmbrace(value);
                // Every handler sees every line, so one line can fire several handlers, and
                // several lines can fire one. Both "ro.bootimage.build.fingerprint" and
                // "ro.build.fingerprint" contain "build.fingerprint", so the last of them read
                // wins.
                for (KeyProcContainer keyProcContainer : carePropArr) {
                    keyProcContainer.key = key;
                    keyProcContainer.value = value;
                    if (keyProcContainer.containIt(line)) {
                        keyProcContainer.process();
                    }
                }
                index++;
            }

        } catch (Exception e) {
            // Any failure while starting or reading getprop is printed and swallowed, leaving
            // whatever was parsed up to that point.
            e.printStackTrace();
        }
    }

    public String getHeapSize() {
        return heapSize;
    }

    public String getRomVersion() {
        return romVersion;
    }

    public String getRomName() {
        return romName;
    }

    public String getMeizuModel() {
        return meizuModel;
    }


    public String getProductBrand() {
        return productBrand;
    }

    public String getLenovoVersion() {
        return lenovoVersion;
    }

    public String getLenovoSeries() {
        return lenovoSeries;
    }


    public String getLanguage() {
        return language;
    }

    public String getCpuAbi() {
        return cpuAbi;
    }

    public String getMiuiVersionCode() {
        return miuiVersionCode;
    }

    public String getMiuiVersionName() {
        return miuiVersionName;
    }

    public String getBuildFingerprint() {
        return buildFingerprint;
    }

    public String getBuildDisplayId() {
        return buildDisplayId;
    }

    public String getOperatorDefault() {
        return operatorDefault;
    }

    public boolean isDoubleSimCardSupport() {
        return doubleSimCardSupport;
    }

    public String[] getOperatorAlpha() {
        return operatorAlpha;
    }

    public String[] getNetworkType() {
        return networkType;
    }

    public String getBuildUser() {
        return buildUser;
    }

    /**
     * Tries every keyword entry against the text; null or empty text, such as a missing
     * http.agent, leaves all state unchanged.
     */
    private void tellWhatRomFromStr(String name) {
        if (TextUtils.isEmpty(name))
            return;
        for (KeyProcContainer file : romNameBrandArr) {
            if (file.containIt(name)) {
                file.process();
            }
        }
    }


    private String eraseEmbrace(String key) {
        return key.replace("[", "").replace("]", "");
    }

    public String getHttpAgent() {
        return httpAgent;
    }

    /**
     * Each is... test checks one flag bit; all flags are below bit 31, so a set bit always gives a
     * positive result.
     */
    public boolean isMiui() {
        return (maskedIntInfo & ROM_MIUI) > 0;
    }

    public boolean isFlyme() {
        return (maskedIntInfo & ROM_FLYME) > 0;
    }

    public boolean isCoolUI() {
        return (maskedIntInfo & ROM_COOL_UI) > 0;
    }

    public boolean isNexus() {
        return (maskedIntInfo & ROM_NEXUS) > 0;
    }

    public boolean is64() {
        return (maskedIntInfo & ROM_64) > 0;
    }

    public boolean isEmui() {
        return (maskedIntInfo & ROM_EMUI) > 0;
    }

    public boolean isVibeUI() {
        return (maskedIntInfo & ROM_VIBE_UI) > 0;
    }

    public boolean isSmartisanOS() {
        return (maskedIntInfo & ROM_SMARTISAN) > 0;
    }

    public boolean isIuniOS() {
        return (maskedIntInfo & ROM_IUNI) > 0;
    }

    public boolean isYunOS() {
        return (maskedIntInfo & ROM_YUNOS) > 0;
    }

    public boolean isArt() {
        return (maskedIntInfo & ROM_ART) > 0;
    }

    public String getOSRomName() {
        return romName;
    }

    public String getOSRomVersion() {
        return romVersion;
    }

    /**
     * 设置当前信息
     *
     * @param romArt
     */
    public void setRom(int romArt) {
        // Clears bits 0 to 15 before OR-ing in the new value, so setRom(ROM_MIUI) then
        // setRom(ROM_FLYME) leaves 0x08 in the low bits and isMiui() false.
        maskedIntInfo &= ~0xFFFF;
        maskedIntInfo |= romArt;
    }


    /**
     * Pairs match keywords with a ProcessIt. key and value are scratch slots overwritten for every
     * getprop line, and flag is the ROM bit, read only by ProcessRom.
     */
    class KeyProcContainer {
        private int flag;
        public String key;
        public String value;
        public String matchKey;
        private String[] matchKeys;
        private final ProcessIt proc;

        /**
         * Single-key form used by carePropArr; matchKeys stays null, so matching uses matchKey.
         */
        KeyProcContainer(String matchKey, ProcessIt proc) {
            this.matchKey = matchKey;
            this.proc = proc;
        }

        /**
         * Multi-keyword form used by romNameBrandArr, where ProcessRom reports the first keyword
         * as romName.
         */
        KeyProcContainer(String[] matchKeys, ProcessIt proc, int flag) {
            this.matchKeys = matchKeys;
            this.proc = proc;
            this.flag = flag;
        }

        public void process() {
            proc.process(this);
        }

        public boolean containIt(String line) {
            return this.proc.containIt(line, this);
        }

    }

    abstract class ProcessIt {
        /**
         * Lowercases the text and stops at the first keyword it contains; matchKeys is used
         * instead of matchKey whenever it is set. Keywords are compared as given, so they must be
         * lowercase to ever match. A null or empty text, or a null container, gives false.
         */
        boolean containIt(String line, KeyProcContainer keyProcContainer) {
            boolean isContain = false;
            if (TextUtils.isEmpty(line) || keyProcContainer == null) {
                return isContain;
            }
            line = line.toLowerCase();
            if (keyProcContainer.matchKeys != null) {
                for (String key : keyProcContainer.matchKeys) {
                    isContain = line.contains(key);
                    if (isContain) {
                        break;
                    }
                }
            } else {
                isContain = line.contains(keyProcContainer.matchKey);
            }
            return isContain;
        }

        abstract void process(KeyProcContainer keyProcContainer);
    }

    class ProcessRom extends ProcessIt {
        @Override
        void process(KeyProcContainer keyProcContainer) {
            // matchKeys[0] is the IDENTIFIER constant, so a match on "lenovo" still reports
            // romName "vibe_ui".
            setRom(keyProcContainer.flag);
            romName = keyProcContainer.matchKeys[0];
        }
    }
}
