/*
 * Quest log screen that asks the server for quests when built, then each frame draws whichever
 * quest page points at in the proxy's list. The arrow buttons move page within that list. A page
 * past the list's end, including any page while the list is still empty, draws "No quests".
 */
package daltadex.dbsuper.client.gui;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

import daltadex.dbsuper.client.ClientQuest;
import daltadex.dbsuper.main.Main;
import daltadex.dbsuper.network.NetworkManager;
import daltadex.dbsuper.network.PacketDownloadQuests;

/**
 * Quest log (quests key): one quest per page with its description lines and task progress.
 */
public class SagaGui extends Screen {

	int page;

	public SagaGui(int page) {
		super(new StringTextComponent("Quests"));
		this.page = page;
		NetworkManager.inst.sendToServer(new PacketDownloadQuests());
	}

	@Override
	protected void init() {
		this.addButton(new Button(10, this.height - 30, 20, 20, "<", b -> page = Math.max(page - 1, 0)));
		// Next stops at the last quest, or at 0 when there are none.
		this.addButton(new Button(40, this.height - 30, 20, 20, ">", b -> page = Math.min(page + 1, Math.max(quests().size() - 1, 0))));
	}

	static List<ClientQuest> quests() {
		return Main.getProxy().getQuests() == null ? List.of() : Main.getProxy().getQuests();
	}

	@Override
	public void render(int mouseX, int mouseY, float partialTicks) {
		if (page < quests().size()) {
			ClientQuest q = quests().get(page);
			int y = 14;
			this.drawString(this.font, q.getName(), 10, y, 0xFFD700);
			// The description is split on ']' and each line drops 12 px below the previous one.
			for (String line : q.getDescription().split("]"))
				this.drawString(this.font, line, 10, y += 12, 0xFFFFFF);
			y += 8;
			for (Map.Entry<String, String> t : q.getTasks().entrySet()) {
				String[] pm = t.getValue().split(",");
				// Each value is "progress,max". Both halves are parsed as floats and truncated, so
				// "2.7,5" prints as 2/5.
				this.drawString(this.font, t.getKey() + ": " + (int) Float.parseFloat(pm[0]) + "/" + (int) Float.parseFloat(pm[1]), 10, y += 12, 0xAAAAAA);
			}
		} else {
			this.drawString(this.font, "No quests", 10, 14, 0xFFFFFF);
		}
		super.render(mouseX, mouseY, partialTicks);
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
