// Stand-in for crystalrangeseekbar's OnRangeSeekbarChangeListener (d.d.a.a.a_2): a(min, max) = valueChanged.
package d.d.a.a;

public interface a_2 {
    void a(Number minValue, Number maxValue);
}
