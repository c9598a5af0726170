package cc.popin.aladdin.common.device.model;

/**
 * Holds a single name, which stays null until setName is called.
 */
public class BluetootheDevice {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
