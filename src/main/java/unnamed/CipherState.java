/*
 * Holds the state that the bitsliced round code reads and writes, as plain int fields with no
 * methods, so all access is direct field access from inside package unnamed. A new instance starts
 * with every field at 0, as Java gives int fields. Since an int has 32 bits, one instance carries
 * 32 lanes, and one bitwise operation on a field acts on all of them at once.
 */
package unnamed;

/**
 * The words that the four bitsliced rounds read and write, one field per name; every bit position
 * is a lane of its own.
 */
final class CipherState {
    /**
     * These fields have no order or link between them; any field read before the rounds write it
     * gives 0.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB;
    int aC, aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX;
    int aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at;
    int au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO;
    int bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk;
    int bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, ca, cb, cc, cd, ce, cf;
    int cg, ch, ci, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z;
    /**
     * slice0 through slice188 run without gaps, 189 fields in all, so code that goes through them
     * by number finds a field for every index in that range.
     */
    int slice0, slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10;
    int slice11, slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19;
    int slice20, slice21, slice22, slice23, slice24, slice25, slice26, slice27, slice28;
    int slice29, slice30, slice31, slice32, slice33, slice34, slice35, slice36, slice37;
    int slice38, slice39, slice40, slice41, slice42, slice43, slice44, slice45, slice46;
    int slice47, slice48, slice49, slice50, slice51, slice52, slice53, slice54, slice55;
    int slice56, slice57, slice58, slice59, slice60, slice61, slice62, slice63, slice64;
    int slice65, slice66, slice67, slice68, slice69, slice70, slice71, slice72, slice73;
    int slice74, slice75, slice76, slice77, slice78, slice79, slice80, slice81, slice82;
    int slice83, slice84, slice85, slice86, slice87, slice88, slice89, slice90, slice91;
    int slice92, slice93, slice94, slice95, slice96, slice97, slice98, slice99, slice100;
    int slice101, slice102, slice103, slice104, slice105, slice106, slice107, slice108;
    int slice109, slice110, slice111, slice112, slice113, slice114, slice115, slice116;
    int slice117, slice118, slice119, slice120, slice121, slice122, slice123, slice124;
    int slice125, slice126, slice127, slice128, slice129, slice130, slice131, slice132;
    int slice133, slice134, slice135, slice136, slice137, slice138, slice139, slice140;
    int slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice148;
    int slice149, slice150, slice151, slice152, slice153, slice154, slice155, slice156;
    int slice157, slice158, slice159, slice160, slice161, slice162, slice163, slice164;
    int slice165, slice166, slice167, slice168, slice169, slice170, slice171, slice172;
    int slice173, slice174, slice175, slice176, slice177, slice178, slice179, slice180;
    int slice181, slice182, slice183, slice184, slice185, slice186, slice187, slice188;
}
