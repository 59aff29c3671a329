/*
 * Draws construction plans. Each visible link plan is drawn first as a series of dash segments,
 * then each visible planet plan as a sprite. While a planet plan's build effect is active, the
 * effect is drawn under it and fades out. Dash texture and width depend on whether the link plan
 * is valid and whether it lies over an existing link. Planet sprites depend on readiness to build.
 * Because link plans go first, planet plans are drawn above them.
 */
package yio.tro.achikaps.game.game_renders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import yio.tro.achikaps.game.game_objects.LinkPlan;
import yio.tro.achikaps.game.game_objects.planets.PlanetPlan;
import yio.tro.achikaps.stuff.GraphicsYio;
import yio.tro.achikaps.stuff.PairPointYio;

public class RenderPlans extends GameRender{

    TextureRegion planetPlanTexture, dashPixel, invalidDashPixel,
                  buildEffectTexture, planetPlanFailTexture;
    /**
     * Dash width is 0.5% of the screen width in pixels, for example 5 on a 1000-pixel-wide screen.
     */
    float dashThickness = Gdx.graphics.getWidth() * 0.005f;
    private TextureRegion currentDashPixel;
    private TextureRegion upgradeDashPixel;
    private float currentThickness;


    @Override
    protected void loadTextures() {
        planetPlanTexture = GraphicsYio.loadTextureRegion("game/planets/planet_plan.png", false);
        planetPlanFailTexture = GraphicsYio.loadTextureRegion("game/planets/planet_plan_fail.png", false);
        dashPixel = GraphicsYio.loadTextureRegion("pixels/black_pixel.png", false);
        invalidDashPixel = GraphicsYio.loadTextureRegion("pixels/red_pixel.png", false);
        buildEffectTexture = GraphicsYio.loadTextureRegion("game/build_effect.png", false);
        upgradeDashPixel = GraphicsYio.loadTextureRegion("pixels/light.png", false);
    }


    @Override
    public void render() {
        for (LinkPlan plan : gameController.planetsManager.linkPlans) {
            if (!plan.isVisible()) continue;

            // Texture and width are worked out once per plan and then reused for all of that
            // plan's dash segments.
            currentDashPixel = getDashPixel(plan);
            currentThickness = getCurrentThickness(plan);

            for (PairPointYio pp : plan.getDashLine()) {
                GraphicsYio.drawLine(batchMovable, currentDashPixel, pp.one, pp.two, currentThickness);
            }
        }

        for (PlanetPlan plan : gameController.planetsManager.planetPlans) {
            if (!plan.isVisible()) continue;

            if (plan.isEffectActive()) {
                // Effect alpha falls as the effect factor rises. At factor 0.25 the effect draws
                // at 0.75 opacity, and at factor 1 it is invisible. Alpha is reset before the plan
                // sprite so that the sprite is drawn opaque.
                GraphicsYio.setBatchAlpha(batchMovable, 1 - plan.getEffectFactor().get());
                GraphicsYio.drawFromCenter(
                        batchMovable,
                        buildEffectTexture,
                        plan.position.x,
                        plan.position.y,
                        plan.getEffectRadius()
                );
                GraphicsYio.setBatchAlpha(batchMovable, 1);
            }

            GraphicsYio.drawFromCenter(
                    batchMovable,
                    getTextureByPlanet(plan),
                    plan
            );
        }
    }


    private float getCurrentThickness(LinkPlan plan) {
        // A plan over an existing link is drawn at 60% width, for example 3 instead of 5.
        if (plan.onTopOfAnotherLink) {
            return dashThickness * 0.6f;
        }

        return dashThickness;
    }


    private TextureRegion getDashPixel(LinkPlan plan) {
        // Validity is checked first, so an invalid plan shows red dashes even when it lies over
        // another link. A valid plan over a link uses the light texture, and any other plan uses
        // black.
        if (!plan.valid) {
            return invalidDashPixel;
        }

        if (plan.onTopOfAnotherLink) {
            return upgradeDashPixel;
        }

        return dashPixel;
    }


    @Override
    public void disposeTextures() {
        planetPlanTexture.getTexture().dispose();
        planetPlanFailTexture.getTexture().dispose();
        dashPixel.getTexture().dispose();
        invalidDashPixel.getTexture().dispose();
        buildEffectTexture.getTexture().dispose();
    }


    private TextureRegion getTextureByPlanet(PlanetPlan plan) {
        // A plan that is ready to build uses the normal plan sprite; any other plan gets the fail
        // sprite.
        if (plan.isReadyToBuild()) {
            return planetPlanTexture;
        } else {
            return planetPlanFailTexture;
        }
    }
}
