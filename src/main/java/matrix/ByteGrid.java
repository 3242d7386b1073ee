/*
 * Row-major byte matrix addressed as (x, y) and stored as grid[y][x].
 */
package matrix;

public final class ByteGrid {
	
	public final byte[][] grid;
	
	public final int width;
	public final int height;
	
	public ByteGrid(int width, int height) {
		this.grid = new byte[height][width];
		this.width = width;
		this.height = height;
	}

	public byte get(int x, int y) {
		return grid[y][x];
	}
	
	public void set(int x, int y, int value) {
		// The int is narrowed to its low 8 bits; 257 stores 1.
		grid[y][x] = (byte) value;
	}
	
	public void setBit(int x, int y, boolean bit) {
		grid[y][x] = (byte) (bit ? 1 : 0);
	}
	
	@Override
	public String toString() {
		// Each cell prints as two characters, so the capacity covers every cell plus slack; cells
		// other than 0 or 1 print as blanks.
		StringBuilder sb = new StringBuilder(2 * width * height + 2);
		for (int y = 0; y < height; y++) {
			byte[] aByte = grid[y];
			for (int x = 0; x <width; x++) {
				switch (aByte[x]) {
					case 0: sb.append(" 0"); break;
					case 1: sb.append(" 1"); break;
					default: sb.append("  "); break;
				}
			}
			sb.append('\n');
		}
		return sb.toString();
	}
	
}
