/*
 * On each client tick it checks whether field_71441_e on the Minecraft instance is non-null and
 * more than getUpdateCheckDelay milliseconds have passed since the last check. When both hold, it
 * starts a thread that posts the API key to /requestCheck. The first response line is then sent to
 * the server in a PacketJWTPayload, scheduled back through func_152344_a.
 */
package com.lornelia.confluxcubes.stream;

import com.lornelia.confluxcubes.ConfluxCubesConfig;
import com.lornelia.confluxcubes.ConfluxCubesMod;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class StreamDataUpdater {

    /**
     * Set at construction, so the first check waits a full delay: with a 30000 ms delay, nothing
     * goes out until more than 30000 ms later.
     */
    private long lastUpdateMillis = System.currentTimeMillis();

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        long currentTime = System.currentTimeMillis();
        if(Minecraft.func_71410_x().field_71441_e != null && currentTime - lastUpdateMillis > ConfluxCubesConfig.getUpdateCheckDelay()) {
            // The timestamp moves before the request starts, so a slow or failed request is not
            // retried every tick.
            lastUpdateMillis = currentTime;

            //Sending update request here!
            new Thread(() -> {

                // Only @Expose fields are written and Gson skips nulls by default, so the body
                // carries just apiKey.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create();
                StreamerCheckPayload payload = new StreamerCheckPayload();
                StreamerCheckPayload.Data data = new StreamerCheckPayload.Data();
                data.setApiKey(ConfluxCubesConfig.getAPIKey());
                payload.setData(data);

                List<String> lines = StreamDataHelper.sendPost(ConfluxCubesConfig.getApiUrl() + "/requestCheck", gson.toJson(payload));
                if (lines.isEmpty()) {
                    return;
                }
                String response = lines.get(0);
                Minecraft.func_71410_x().func_152344_a(()-> ConfluxCubesMod.NETWORK.sendToServer(new PacketJWTPayload(response)));
            }).start();

        }
    }
}
