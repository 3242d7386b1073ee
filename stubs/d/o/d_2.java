// Stand-in for the tooltip's show runnable d.o.d_2: shows the popup under the anchor if the anchor is on screen.
package d.o;

public class d_2 implements Runnable {
    private final e_2 tooltip;

    public d_2(e_2 tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void run() {
        if (tooltip.d_5.isShown()) tooltip.e.showAsDropDown(tooltip.d_5);
    }
}
