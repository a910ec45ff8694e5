package daltadex.dbsuper.client.gui;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.StringTextComponent;

import daltadex.dbsuper.common.RaceRegistry;
import daltadex.dbsuper.network.NetworkManager;
import daltadex.dbsuper.network.PacketButtonClick;

/**
 * GUI 0: pages through the seven races; each page turn sets that race on the server, confirm completes setup.
 */
public class RaceSelectGUI extends Screen {

	int page = 0;

	public RaceSelectGUI() {
		super(new StringTextComponent("Choose your race"));
	}

	@Override
	protected void init() {
		this.addButton(new Button(this.width / 2 - 100, this.height / 2, 20, 20, "<", b -> turn(0, 6)));
		this.addButton(new Button(this.width / 2 + 80, this.height / 2, 20, 20, ">", b -> turn(1, 1)));
		this.addButton(new Button(this.width / 2 - 50, this.height / 2 + 30, 100, 20, "Confirm", b -> {
			// the shown race is sent first, since the server's default race need not be page 0
			NetworkManager.inst.sendToServer(new PacketButtonClick((byte) 0, page, (byte) 0));
			NetworkManager.inst.sendToServer(new PacketButtonClick((byte) 2, page, (byte) 2));
			this.onClose();
		}));
	}

	void turn(int button, int step) {
		page = (page + step) % 7;
		NetworkManager.inst.sendToServer(new PacketButtonClick((byte) button, page, (byte) 0));
	}

	@Override
	public void render(int mouseX, int mouseY, float partialTicks) {
		this.drawCenteredString(this.font, "Choose your race", this.width / 2, this.height / 2 - 30, 0xFFFFFF);
		this.drawCenteredString(this.font, RaceRegistry.getRace(page).getLabel(), this.width / 2, this.height / 2 + 6, 0xFFD700);
		super.render(mouseX, mouseY, partialTicks);
	}
}
