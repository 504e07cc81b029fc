/*
 * Turns effect JSON into concrete CubeEffect subclasses. Each object's type string is looked up in
 * a static key-to-class map, and Gson then reads the whole object as that class. The map is filled
 * from scanned annotation data by loadAnnotationDeserializers, or by direct registerCubeEffect
 * calls. It has to be filled before any deserializing, since unknown types come back as null.
 */
package com.lornelia.confluxcubes.data;

import com.lornelia.confluxcubes.ConfluxCubesMod;
import com.lornelia.confluxcubes.effects.CubeEffect;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class CubeEffectTypeAdapter implements JsonDeserializer<CubeEffect> {
    private static final Map<String, Class<? extends CubeEffect>> EFFECT_CLASSES = new HashMap<>();

    public static void registerCubeEffect(String key, Class<? extends CubeEffect> effectClass) {
    	// A duplicate key is logged and ignored, so the first class registered under a key keeps
    	// it.
    	if (EFFECT_CLASSES.containsKey(key)) {
			ConfluxCubesMod.LOG.error("Could not register {} with id {}. It's already in use.", effectClass, key);
		} else {
			EFFECT_CLASSES.put(key, effectClass);
		}
    }
    
	@Override
	public CubeEffect deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context){
		JsonObject jsonObject = json.getAsJsonObject();
		JsonElement jsonType = jsonObject.get("type");
		// A missing or unregistered type is logged and yields a null effect instead of an
		// exception, so callers must expect nulls.
		if (jsonType == null) {
			ConfluxCubesMod.LOG.error("Could not load an effect, it has no type value. Data: {}", jsonObject.toString());
			return null;
		}
		
		String type = jsonType.getAsString();
		
		Class<? extends CubeEffect> effectClass = EFFECT_CLASSES.get(type);
		if (effectClass == null) {
			ConfluxCubesMod.LOG.error("Could not find a type for {}", type);
			return null;
		}
		
		// The whole object, including its type field, is handed back to Gson with the concrete
		// class, which fills that class's fields.
		return context.deserialize(jsonObject, effectClass);
	}

	public static void loadAnnotationDeserializers(Set<ASMDataTable.ASMData> dataSet) {
		for (ASMDataTable.ASMData data : dataSet) {
			try {
				Class<?> clazz = Class.forName(data.getClassName());

				// Names that load but are not CubeEffect subclasses are logged and skipped. Names
				// that fail to load are caught and logged, so one bad entry doesn't stop the loop.
				if (clazz != null && CubeEffect.class.isAssignableFrom(clazz)) {
					registerCubeEffect((String) data.getAnnotationInfo().get("key"), (Class<? extends CubeEffect>) clazz);
				} else {
					ConfluxCubesMod.LOG.error("Could not load deserializer for {}. It is missing or not the right type.", data.getClassName());
				}
			} catch (ClassNotFoundException e) {
				ConfluxCubesMod.LOG.catching(e);
			}
		}
	}
}
