// Stand-in for crystalrangeseekbar's OnRangeSeekbarFinalValueListener (d.d.a.a.b_2): a(min, max) = finalValue.
package d.d.a.a;

public interface b_2 {
    void a(Number minValue, Number maxValue);
}
