// Plain stand-in for Forge 1.12.2's ASMDataTable: the annotated classes found by the loader's scan.
package net.minecraftforge.fml.common.discovery;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds only what addASMData is given, keyed by annotation name, unlike Forge's table, which its
 * jar scan fills.
 */
public class ASMDataTable {

    private final Map<String, Set<ASMData>> data = new HashMap<>();

    public void addASMData(String annotation, String className, Map<String, Object> annotationInfo) {
        this.data.computeIfAbsent(annotation, key -> new HashSet<>()).add(new ASMData(className, annotationInfo));
    }

    /** The classes carrying the annotation of that class name. */
    public Set<ASMData> getAll(String annotation) {
        return this.data.getOrDefault(annotation, Collections.emptySet());
    }

    public static class ASMData {

        private final String className;
        private final Map<String, Object> annotationInfo;

        ASMData(String className, Map<String, Object> annotationInfo) {
            this.className = className;
            this.annotationInfo = annotationInfo;
        }

        public String getClassName() {
            return this.className;
        }

        public Map<String, Object> getAnnotationInfo() {
            return this.annotationInfo;
        }
    }
}
